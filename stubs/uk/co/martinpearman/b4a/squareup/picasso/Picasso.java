package uk.co.martinpearman.b4a.squareup.picasso;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

import anywheresoftware.b4a.BA;

/** Stand-in for the Picasso library's wrapper, over Square's Picasso. */
public class Picasso {
    /** One Picasso (with its one disk cache) for the whole app. */
    private static com.squareup.picasso.Picasso picasso;

    public void Initialize(BA ba) {
        if (picasso == null)
            picasso = new com.squareup.picasso.Picasso.Builder(BA.applicationContext).build();
    }

    public RequestCreatorWrapper LoadUrl(String url) {
        return new RequestCreatorWrapper(picasso.load(url));
    }

    public static class RequestCreatorWrapper {
        private final RequestCreator request;

        RequestCreatorWrapper(RequestCreator request) {
            this.request = request;
        }

        public RequestCreatorWrapper Resize(int width, int height) {
            request.resize(width, height);
            return this;
        }

        public void IntoImageView(ImageView view) {
            request.into(view);
        }
    }
}
