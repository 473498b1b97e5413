/*
 * Opens a file with whatever activity handles the intent, doing nothing for a null file. From
 * Android N on it passes a FileProvider content URI whose authority is the package name plus a
 * suffix; older versions get a plain file URI. Each branch picks its own action and MIME type, and
 * both then share the same start step.
 */
package app.bitmap.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.crypto.strings.Base64DecryptKt;
import com.m.codec.NativeStringDecoder;

import java.io.File;

public class FileOpener {

    public static final String DECODED_VALUE = Base64DecryptKt.decryptBase64(new byte[]{}, 63);

    public static void openFile(final Context context, final File file) {
        if (file != null) {
            Intent intent;
            Uri uri;
            String type;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                byte[] arrayOfByte = new byte[]{};
                intent = new Intent(Base64DecryptKt.decryptBase64(arrayOfByte, 85));
                // setFlags replaces every flag on the intent, so it has to stay before the
                // addFlags call below, which ORs the new-task flag on top.
                intent.setFlags(1);
                arrayOfByte = new byte[]{};
                uri = FileProvider.getUriForFile(context,
                        context.getPackageName() + NativeStringDecoder.decodeString(arrayOfByte, 49),
                        file
                );
                type = NativeStringDecoder.decodeString(new byte[]{}, 105);
            }
            else {
                byte[] arrayOfByte1 = new byte[]{};
                intent = new Intent(Base64DecryptKt.decryptBase64(arrayOfByte1, 131));
                uri = Uri.fromFile(file);
                type = Base64DecryptKt.decryptBase64(new byte[]{}, 15);
            }
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Nothing here catches a missing handler, so an ActivityNotFoundException reaches the
            // caller.
            context.startActivity(intent);
        }
    }

}
