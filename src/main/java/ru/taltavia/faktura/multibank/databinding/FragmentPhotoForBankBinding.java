/*
 * Binds the views of the fragment_photo_for_bank layout to final fields: an EditText, image views,
 * two frames and a nested ConstraintLayout. inflate creates the view tree and passes its root to
 * bind, which resolves seven views by id, six of them from the rostfinance R class. content is not
 * looked up; it is taken to be the root itself. The binding is built only when all lookups
 * succeed; otherwise bind throws with the resource name of the first missing id.
 */
package ru.taltavia.faktura.multibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.taltavia.faktura.multibank.R;

public final class FragmentPhotoForBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addedPhotoFrame;

  @NonNull
  public final ImageView addedPhotoImage;

  @NonNull
  public final ImageView closePhotoForBankFragment;

  /**
   * Refers to the same object as rootView, so content and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout frameInputText;

  @NonNull
  public final ImageView imgSendAllData;

  /**
   * A ConstraintLayout found by its own id, separate from the root and from content.
   */
  @NonNull
  public final ConstraintLayout sendAllDataConstraint;

  @NonNull
  public final EditText sendMessage;

  private FragmentPhotoForBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addedPhotoFrame, @NonNull ImageView addedPhotoImage,
      @NonNull ImageView closePhotoForBankFragment, @NonNull ConstraintLayout content,
      @NonNull FrameLayout frameInputText, @NonNull ImageView imgSendAllData,
      @NonNull ConstraintLayout sendAllDataConstraint, @NonNull EditText sendMessage) {
    this.rootView = rootView;
    this.addedPhotoFrame = addedPhotoFrame;
    this.addedPhotoImage = addedPhotoImage;
    this.closePhotoForBankFragment = closePhotoForBankFragment;
    this.content = content;
    this.frameInputText = frameInputText;
    this.imgSendAllData = imgSendAllData;
    this.sendAllDataConstraint = sendAllDataConstraint;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoForBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoForBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, if given, only supplies layout params, and addView
    // attaches the root when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_for_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoForBankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this order is named.
      id = ru.taltavia.faktura.rostfinance.R.id.added_photo_frame;
      FrameLayout addedPhotoFrame = rootView.findViewById(id);
      if (addedPhotoFrame == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.added_photo_image;
      ImageView addedPhotoImage = rootView.findViewById(id);
      if (addedPhotoImage == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.close_photo_for_bank_fragment;
      ImageView closePhotoForBankFragment = rootView.findViewById(id);
      if (closePhotoForBankFragment == null) {
        break missingId;
      }

      // The root view itself is the content layout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // frame_input_text is the only id here taken from the imported R. The root was already cast
      // for content, so a root that is not a ConstraintLayout throws ClassCastException once the
      // first three lookups pass.
      id = R.id.frame_input_text;
      FrameLayout frameInputText = rootView.findViewById(id);
      if (frameInputText == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.img_send_all_data;
      ImageView imgSendAllData = rootView.findViewById(id);
      if (imgSendAllData == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.send_all_data_constraint;
      ConstraintLayout sendAllDataConstraint = rootView.findViewById(id);
      if (sendAllDataConstraint == null) {
        break missingId;
      }

      id = ru.taltavia.faktura.rostfinance.R.id.send_message;
      // Cast to EditText on assignment; a non-EditText view under this id throws
      // ClassCastException.
      EditText sendMessage = rootView.findViewById(id);
      if (sendMessage == null) {
        break missingId;
      }

      // Passes rootView twice, as the root and as content, after the cast checked above.
      return new FragmentPhotoForBankBinding((ConstraintLayout) rootView, addedPhotoFrame,
          addedPhotoImage, closePhotoForBankFragment, content, frameInputText, imgSendAllData,
          sendAllDataConstraint, sendMessage);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
