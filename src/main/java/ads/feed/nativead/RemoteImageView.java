/*
 * Keeps a pending image URL and loads it with Glide on the next layout pass. The image is loaded
 * as a bitmap when imageType equals defaultImageType (1), and through Glide's default path
 * otherwise.
 */
package ads.feed.nativead;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class RemoteImageView extends AppCompatImageView {
   public String imageUrl;
   public int defaultImageType = 1;
   public int imageType;

   public RemoteImageView(Context context) {
      super(context);
   }

   // The pending image is loaded once the view has been laid out
   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      if (this.imageUrl != null) {
         if (this.imageType == this.defaultImageType) {
            Glide.with(this).asBitmap().load(this.imageUrl).into(this);
         } else {
            Glide.with(this).load(this.imageUrl).into(this);
         }
         // Clearing the URL gives one load per setImageUrl call, so later layout passes do nothing
         // until a new URL is set.
         this.imageUrl = null;
      }
   }

   @Override
   public void onWindowVisibilityChanged(int visibility) {
      super.onWindowVisibilityChanged(visibility);
   }

   public void setImageType(int type) {
      this.imageType = type;
   }

   /**
    * Only stores the URL; no load happens until onLayout runs.
    */
   public void setImageUrl(String url) {
      this.imageUrl = url;
   }
}
