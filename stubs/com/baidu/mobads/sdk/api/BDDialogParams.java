// Stands in for com.baidu.mobads.sdk.api.BDDialogParams of the Baidu ad SDK (closed, not served): the
// download dialog's type and animation, kept as given.
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    public final int dialogType;
    public final int animStyle;

    private BDDialogParams(Builder builder) {
        dialogType = builder.dialogType;
        animStyle = builder.animStyle;
    }

    public static class Builder {
        private int dialogType;
        private int animStyle;

        public Builder setDlDialogType(int type) {
            dialogType = type;
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            animStyle = style;
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams(this);
        }
    }
}
