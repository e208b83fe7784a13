// Stand-in for the maker's URL-scheme library com.youyi.urlschemeibrary: apps whose scanner can be opened,
// each with the public URL scheme that opens it.
package com.youyi.urlschemeibrary.Core.Zxing;

public enum ZxingEnum {
    Z_WX("weixin://scanqrcode"),
    Z_ZFB("alipayqr://platformapi/startapp?saId=10000007"),
    Z_FS("lark://applink.feishu.cn/client/qrcode/main"),
    Z_DY("snssdk1128://scan"),
    Z_JD("openapp.jdmobile://virtual?params=%7B%22category%22%3A%22jump%22%2C%22des%22%3A%22scan%22%7D"),
    Z_TB("taobao://tb.cn/n/scancode"),
    Z_BILI("bilibili://qrscan"),
    Z_YSF("upwallet://native/scanCode"),
    Z_DD("dingtalk://dingtalkclient/page/scan"),
    Z_WB("sinaweibo://qrcode"),
    Z_ZH("zhihu://scan"),
    Z_BD("baiduboxapp://scanner");

    private final String scheme;

    ZxingEnum(String scheme) {
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }
}
