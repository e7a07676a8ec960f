package app.ui;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public final class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();

    private ImageLoader() {
    }

    // Remote URLs are loaded with Picasso; otherwise the text before "/" is a drawable resource id.
    public static final void loadImage(ImageView imageView, String path) {
        // A null or empty path leaves the image as it was.
        if (path != null) {
            if (path.length() > 0) {
                // The "http" prefix also matches "https".
                if (path.startsWith("http")) {
                    Picasso.get().load(path).into(imageView);
                } else if (imageView != null) {
                    // A non-URL path must contain "/" and start with a decimal id, e.g. "123/x"
                    // loads resource 123. Otherwise substring or parseInt throws.
                    int separatorIndex = path.indexOf("/");
                    imageView.setImageResource(Integer.parseInt(path.substring(0, separatorIndex)));
                }
            }
        }
    }
}
