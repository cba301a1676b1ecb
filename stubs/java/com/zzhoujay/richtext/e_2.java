// Stand-in for RichText: obfuscated name of RichText.
package com.zzhoujay.richtext;

public class e_2 extends RichText {
}
