// Stand-in for OkGo 2.x under its second obfuscated name: the same class as com.b.a.a_2.
package com.b.a;

public class a extends a_2 {
}
