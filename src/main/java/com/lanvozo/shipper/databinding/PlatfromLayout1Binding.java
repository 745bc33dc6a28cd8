/*
 * Binds the platfrom_layout_1 layout to typed public fields: a RelativeLayout root holding two
 * RecyclerViews, two LinearLayouts and two TextViews. Both inflate overloads funnel into bind.
 * bind looks up the six children by id in a fixed order and constructs the binding only when all
 * are found; otherwise it throws, naming the first absent id. The root is kept private and
 * returned by getRoot.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class PlatfromLayout1Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView agentHeads;

  @NonNull
  public final LinearLayout llBottomAgent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgentNum;

  @NonNull
  public final TextView tvSelectOther;

  private PlatfromLayout1Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView agentHeads, @NonNull LinearLayout llBottomAgent,
      @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAgentNum, @NonNull TextView tvSelectOther) {
    this.rootView = rootView;
    this.agentHeads = agentHeads;
    this.llBottomAgent = llBottomAgent;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.tvAgentNum = tvAgentNum;
    this.tvSelectOther = tvSelectOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatfromLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attachToParent false; the caller attaches the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatfromLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root for bind, while parent, when
    // given, still provides layout parameters. Attaching afterwards requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.platfrom_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatfromLayout1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agent_heads;
      RecyclerView agentHeads = ViewBindings.findChildViewById(rootView, id);
      if (agentHeads == null) {
        break missingId;
      }

      id = R.id.ll_bottom_agent;
      LinearLayout llBottomAgent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAgent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Uses the same R.id.recyclerView constant as the fee layout's binding; the lookup is
      // confined to this root, so the two layouts do not interfere.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_agent_num;
      TextView tvAgentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNum == null) {
        break missingId;
      }

      id = R.id.tvSelectOther;
      TextView tvSelectOther = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOther == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; the six found children are
      // passed in the constructor's parameter order.
      return new PlatfromLayout1Binding((RelativeLayout) rootView, agentHeads, llBottomAgent,
          llTop, recyclerView, tvAgentNum, tvSelectOther);
    }
    // Only reached via break. For instance, with agent_heads and ll_bottom_agent present but
    // ll_top absent, id still holds R.id.ll_top, so the message names ll_top and the later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
