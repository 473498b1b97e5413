package app.update.device;

import android.os.Build;

import app.core.module.util.install.StringUtil;
import app.common.codec.ByteStringDecoder;

public class DeviceInfo extends DeviceBase {
    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getModel() {
        return StringUtil.normalize(ByteStringDecoder.decode(new byte[]{}, 4));
    }
}
