/*
 * Gives typed access to the views of the agent header layout. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind casts the root, looks up each
 * required child by id, and stores them all in one instance. The root layout also serves as
 * agentMsgBody, so the two fields point to the same view. If a child is missing, bind throws an
 * exception naming that id, so any binding it returns has every field set.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;

public final class ViewSourceDetailAgentHeaderBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout agentMsgBody;

  @NonNull
  public final TextView agentTag;

  @NonNull
  public final ShapeableImageView ivAgent;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvAgentName;

  private ViewSourceDetailAgentHeaderBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout agentMsgBody, @NonNull TextView agentTag,
      @NonNull ShapeableImageView ivAgent, @NonNull ImageView ivCall,
      @NonNull TextView tvAgentName) {
    this.rootView = rootView;
    this.agentMsgBody = agentMsgBody;
    this.agentTag = agentTag;
    this.ivAgent = ivAgent;
    this.ivCall = ivCall;
    this.tvAgentName = tvAgentName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSourceDetailAgentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSourceDetailAgentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view itself. The parent is passed only so the root
    // gets layout parameters from it, and attaching is done by hand below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_source_detail_agent_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSourceDetailAgentHeaderBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when every child exists.
    ShapeConstraintLayout agentMsgBody = (ShapeConstraintLayout) rootView;

    int id;
    missingId: {
      // Each step stores its id before the lookup. After a break, id still names the view that was
      // not found, and only the first missing view in this order is reported.
      id = R.id.agentTag;
      TextView agentTag = ViewBindings.findChildViewById(rootView, id);
      if (agentTag == null) {
        break missingId;
      }

      id = R.id.iv_agent;
      ShapeableImageView ivAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivAgent == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the root and once as agentMsgBody.
      return new ViewSourceDetailAgentHeaderBinding((ShapeConstraintLayout) rootView, agentMsgBody,
          agentTag, ivAgent, ivCall, tvAgentName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
