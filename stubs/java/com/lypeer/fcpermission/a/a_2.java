// Stand-in for FcPermissions' FcPermissionsCallbacks under its obfuscated name (com.lypeer.fcpermission.a.a_2):
// c = permissions granted, d = permissions denied.
package com.lypeer.fcpermission.a;

import java.util.List;

public interface a_2 {
    void c(int requestCode, List<String> perms);

    void d(int requestCode, List<String> perms);
}
