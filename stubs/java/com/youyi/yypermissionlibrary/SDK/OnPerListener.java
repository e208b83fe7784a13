// Stand-in for the maker's permission library com.youyi.yypermissionlibrary: the answer of YYPerUtils.camera.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isSuccess, String message);
}
