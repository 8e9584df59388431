/*
 * Binds the fragment_project_deatail_info layout: a FrameLayout root with six separator views and
 * seven pairs of texts, each pairing a plain text with its _info text. bind requires all twenty
 * views in a fixed order: first the separator views, then each pair with the plain text before the
 * _info text. It hands them to the private constructor only when every one is present. The
 * separator views and the _info texts become public fields. Any missing ID ends binding with an
 * exception naming it.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * All fields are final and assigned once, so an instance always refers to the tree passed to bind.
 */
public final class FragmentProjectDeatailInfoBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot; bind's cast makes it always a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * The separator fields are typed as plain View, so any view class may sit at these IDs without
     * a cast failing.
     */
    @NonNull
    public final View meContactsLine;
    @NonNull
    public final View projectAddressLine;
    @NonNull
    public final View projectContactsLine;
    @NonNull
    public final View projectContactsPhoneLine;
    @NonNull
    public final View projectNameLine;
    @NonNull
    public final View projectStatusLine;
    /**
     * The _info texts are the public text fields; their matching plain texts are required by bind
     * but get no field.
     */
    @NonNull
    public final TextView meContactsInfoText;
    @NonNull
    public final TextView meContactsPhoneInfoText;
    @NonNull
    public final TextView projectAddressInfoText;
    @NonNull
    public final TextView projectContactsInfoText;
    @NonNull
    public final TextView projectContactsPhoneInfoText;
    @NonNull
    public final TextView projectNameInfoText;
    @NonNull
    public final TextView projectStatusInfoText;

    /**
     * The parameter order must match bind's argument order exactly: the six separator views, then
     * each plain text followed by its _info text.
     */
    private FragmentProjectDeatailInfoBinding(@NonNull FrameLayout rootView,
        @NonNull View meContactsLine, @NonNull View projectAddressLine,
        @NonNull View projectContactsLine, @NonNull View projectContactsPhoneLine,
        @NonNull View projectNameLine, @NonNull View projectStatusLine,
        @NonNull TextView meContacts, @NonNull TextView meContactsInfoText,
        @NonNull TextView meContactsPhone, @NonNull TextView meContactsPhoneInfoText,
        @NonNull TextView projectAddress, @NonNull TextView projectAddressInfoText,
        @NonNull TextView projectContacts, @NonNull TextView projectContactsInfoText,
        @NonNull TextView projectContactsPhone, @NonNull TextView projectContactsPhoneInfoText,
        @NonNull TextView projectName, @NonNull TextView projectNameInfoText,
        @NonNull TextView projectStatus, @NonNull TextView projectStatusInfoText) {
      this.rootView = rootView;
      this.meContactsLine = meContactsLine;
      this.projectAddressLine = projectAddressLine;
      this.projectContactsLine = projectContactsLine;
      this.projectContactsPhoneLine = projectContactsPhoneLine;
      this.projectNameLine = projectNameLine;
      this.projectStatusLine = projectStatusLine;
      this.meContactsInfoText = meContactsInfoText;
      this.meContactsPhoneInfoText = meContactsPhoneInfoText;
      this.projectAddressInfoText = projectAddressInfoText;
      this.projectContactsInfoText = projectContactsInfoText;
      this.projectContactsPhoneInfoText = projectContactsPhoneInfoText;
      this.projectNameInfoText = projectNameInfoText;
      this.projectStatusInfoText = projectStatusInfoText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentProjectDeatailInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment is never left to the inflater, so bind always gets the layout root rather than
      // the parent.
      View root = inflater.inflate(R.layout.fragment_project_deatail_info, parent, false);
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentProjectDeatailInfoBinding bind(@NonNull View rootView) {
      // Each lookup records its ID so that a missing view can be reported by name.
      int id;
      // A break from any check leaves id on the failing ID and skips construction.
      missingId: {
        // The separator views are checked first, so a missing separator is reported ahead of any
        // missing text.
        id = R.id.me_contacts_line;
        View meContactsLine = rootView.findViewById(id);
        if (meContactsLine == null) {
          break missingId;
        }

        id = R.id.project_address_line;
        View projectAddressLine = rootView.findViewById(id);
        if (projectAddressLine == null) {
          break missingId;
        }

        id = R.id.project_contacts_line;
        View projectContactsLine = rootView.findViewById(id);
        if (projectContactsLine == null) {
          break missingId;
        }

        id = R.id.project_contacts_phone_line;
        View projectContactsPhoneLine = rootView.findViewById(id);
        if (projectContactsPhoneLine == null) {
          break missingId;
        }

        id = R.id.project_name_line;
        View projectNameLine = rootView.findViewById(id);
        if (projectNameLine == null) {
          break missingId;
        }

        id = R.id.project_status_line;
        View projectStatusLine = rootView.findViewById(id);
        if (projectStatusLine == null) {
          break missingId;
        }

        // Each pair is looked up plain text first, then its _info text. If both tv_me_contacts and
        // tv_me_contacts_info were absent, the message would name tv_me_contacts.
        id = R.id.tv_me_contacts;
        TextView meContacts = rootView.findViewById(id);
        if (meContacts == null) {
          break missingId;
        }

        id = R.id.tv_me_contacts_info;
        TextView meContactsInfoText = rootView.findViewById(id);
        if (meContactsInfoText == null) {
          break missingId;
        }

        // The contact phone pair has no matching separator among the required IDs: there are seven
        // text pairs but only six separator views.
        id = R.id.tv_me_contacts_phone;
        TextView meContactsPhone = rootView.findViewById(id);
        if (meContactsPhone == null) {
          break missingId;
        }

        id = R.id.tv_me_contacts_phone_info;
        TextView meContactsPhoneInfoText = rootView.findViewById(id);
        if (meContactsPhoneInfoText == null) {
          break missingId;
        }

        id = R.id.tv_project_address;
        TextView projectAddress = rootView.findViewById(id);
        if (projectAddress == null) {
          break missingId;
        }

        id = R.id.tv_project_address_info;
        TextView projectAddressInfoText = rootView.findViewById(id);
        if (projectAddressInfoText == null) {
          break missingId;
        }

        id = R.id.tv_project_contacts;
        TextView projectContacts = rootView.findViewById(id);
        if (projectContacts == null) {
          break missingId;
        }

        id = R.id.tv_project_contacts_info;
        TextView projectContactsInfoText = rootView.findViewById(id);
        if (projectContactsInfoText == null) {
          break missingId;
        }

        id = R.id.tv_project_contacts_phone;
        TextView projectContactsPhone = rootView.findViewById(id);
        if (projectContactsPhone == null) {
          break missingId;
        }

        id = R.id.tv_project_contacts_phone_info;
        TextView projectContactsPhoneInfoText = rootView.findViewById(id);
        if (projectContactsPhoneInfoText == null) {
          break missingId;
        }

        id = R.id.tv_project_name;
        TextView projectName = rootView.findViewById(id);
        if (projectName == null) {
          break missingId;
        }

        id = R.id.tv_project_name_info;
        TextView projectNameInfoText = rootView.findViewById(id);
        if (projectNameInfoText == null) {
          break missingId;
        }

        id = R.id.tv_project_status;
        TextView projectStatus = rootView.findViewById(id);
        if (projectStatus == null) {
          break missingId;
        }

        id = R.id.tv_project_status_info;
        TextView projectStatusInfoText = rootView.findViewById(id);
        if (projectStatusInfoText == null) {
          break missingId;
        }

        // Fourteen arguments share the TextView type, so swapping two of them would still compile
        // but would bind the wrong views; keep this order in line with the constructor.
        return new FragmentProjectDeatailInfoBinding((FrameLayout) rootView, meContactsLine,
            projectAddressLine, projectContactsLine, projectContactsPhoneLine, projectNameLine,
            projectStatusLine, meContacts, meContactsInfoText, meContactsPhone,
            meContactsPhoneInfoText, projectAddress, projectAddressInfoText, projectContacts,
            projectContactsInfoText, projectContactsPhone, projectContactsPhoneInfoText,
            projectName, projectNameInfoText, projectStatus, projectStatusInfoText);
      }
      // Resolves id, the first ID in lookup order that was not found, to its resource name for the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
