/*
 * Three enums: Function and Set_Enity tie each constant to a Chinese display label, Set_Enity also
 * to a drawable id, and Set_Notice has bare constants. The setters change a label or icon on a
 * single shared enum constant, so the change is seen everywhere that constant is used.
 */
package com.pelletro.hoverscanning.Enity;

import com.pelletro.mylibrary.R;

public class Custom_Enums {
    public enum Function {
        Function1("二维码识别"), Function2("分享"), Function3("保存"), Function4("文字识别"), Function5("截图复制"), Function6("译为中"), Function7("译为英"), Function8("译为韩"), Function9("译为日");
        private String t1;

        public String getT1() {
            return t1;
        }

        /**
         * Changes the label on the shared constant for the rest of the process, for every caller.
         */
        public void setT1(String t1) {
            this.t1 = t1;
        }

        Function(String t1) {
            this.t1 = t1;
        }
    }

    public enum Set_Notice {
        Feedback, Version, Pri_Poli_Agreen, Set
    }


    public enum Set_Enity {
        Set_Enity1("问题反馈", R.drawable.set_feedback),
        Set_Enity2("检测更新", R.drawable.set_update), Set_Enity3("隐私政策", R.drawable.set_proli),
        /**
         * Set_Enity7 and Set_Enity8 carry 0 instead of a drawable id. Set_Enity5 is declared last,
         * so values() and ordinal() put it after 7 and 8.
         */
        Set_Enity4("服务协议", R.drawable.set_server), Set_Enity7("个人信息收集清单", 0), Set_Enity8("第三方信息共享清单", 0), Set_Enity5("设置", R.drawable.set_set);

        private String t1;
        private int imgs;

        Set_Enity(String t1, int imgs) {
            this.t1 = t1;
            this.imgs = imgs;
        }

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }

    }
}
