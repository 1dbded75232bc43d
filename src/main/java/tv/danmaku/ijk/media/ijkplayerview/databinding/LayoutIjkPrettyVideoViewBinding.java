/*
 * Typed holder for the two views of layout_ijk_pretty_video_view: an IjkVideoView and a loading
 * TextView. inflate puts the layout straight into a required parent, and bind then looks both
 * children up under that parent. The parent becomes the root this binding returns. If a child is
 * missing, bind throws a NullPointerException that names the first missing ID.
 */
package tv.danmaku.ijk.media.ijkplayerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tv.danmaku.ijk.media.ijkplayerview.R;
import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;

public final class LayoutIjkPrettyVideoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final TextView loadingTv;

  private LayoutIjkPrettyVideoViewBinding(@NonNull View rootView,
      @NonNull IjkVideoView ijkVideoView, @NonNull TextView loadingTv) {
    this.rootView = rootView;
    this.ijkVideoView = ijkVideoView;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIjkPrettyVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and the parent itself serves as
    // root. A null parent throws before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_ijk_pretty_video_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutIjkPrettyVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break leaves id on the view that is
    // missing. The code after the block turns that ID into a resource name for the message.
    missingId: {
      id = R.id.ijk_video_view;
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = rootView.findViewById(id);
      if (loadingTv == null) {
        break missingId;
      }

      // When called from inflate, rootView is the caller's parent, not a view created from the
      // layout.
      return new LayoutIjkPrettyVideoViewBinding((View) rootView, ijkVideoView, loadingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
