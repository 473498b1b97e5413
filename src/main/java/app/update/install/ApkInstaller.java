package app.update.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.oh.xbt.StringDecoder;

import java.io.File;

import app.common.codec.ByteStringDecoder;

public class ApkInstaller {
    public static final String PROVIDER_KEY = StringDecoder.decode(new byte[]{}, 4);

    public static void install(Context context, File file) {
        if (file != null) {
            Intent intent;
            Uri uri;
            String type;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(StringDecoder.decode(new byte[]{}, 197));
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, 45), file);
                type = StringDecoder.decode(new byte[]{}, 15);
            } else {
                intent = new Intent(ByteStringDecoder.decode(new byte[]{}, 27));
                uri = Uri.fromFile(file);
                type = StringDecoder.decode(new byte[]{}, 92);
            }
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
