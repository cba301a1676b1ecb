// Stand-in for Luban 1.0's OnCompressListener under its obfuscated name (top.zibin.luban.b_2): O = onSuccess, w = onError.
package top.zibin.luban;

import java.io.File;

public interface b_2 {
    void onStart();

    void O(File file);

    void w(Throwable e);
}
