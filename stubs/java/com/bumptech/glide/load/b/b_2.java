// Stand-in for Glide 3's DiskCacheStrategy under its obfuscated name (com.bumptech.glide.load.b.b_2).
package com.bumptech.glide.load.b;

public enum b_2 {
    ALL
}
