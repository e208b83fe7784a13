// Stand-in for the maker's permission library com.youyi.yypermissionlibrary: the outcome of Acp.request.
package com.youyi.yypermissionlibrary.core;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
