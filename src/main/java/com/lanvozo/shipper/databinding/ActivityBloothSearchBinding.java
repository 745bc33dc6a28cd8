/*
 * Holds typed references into a layout rooted at a RelativeLayout that must contain thirty
 * children: twenty-two TextViews, five LinearLayouts, a RecyclerView, an EditText and an
 * ImageView. Construction always goes through bind, reached directly or from either inflate
 * overload after the tree is built. bind fetches each child in alphabetical order of its field
 * name, from bloothAddress to zzOrderCode, and calls the private constructor only when all thirty
 * are found. Any gap aborts with a NullPointerException naming the first missing id, so every
 * public field of a live instance refers to a view inside the root.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ActivityBloothSearchBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bloothAddress;

  /**
   * blueList is the only RecyclerView here, and the binding stores it without an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView blueList;

  @NonNull
  public final TextView btlConfig;

  @NonNull
  public final TextView btlDesc;

  @NonNull
  public final TextView btlExit;

  @NonNull
  public final TextView btlStart;

  /**
   * connectLay, noneLay, searchLay, startLay and switchLay are typed as LinearLayout; this class
   * reads and sets nothing on them, visibility included.
   */
  @NonNull
  public final LinearLayout connectLay;

  @NonNull
  public final TextView connectStatus;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView endAddress;

  @NonNull
  public final TextView endPeople;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView fyOrderCode;

  @NonNull
  public final TextView jmOrderCode;

  @NonNull
  public final LinearLayout noneLay;

  @NonNull
  public final TextView number;

  /**
   * The only EditText among the fields; a view with id print_number of another class makes bind
   * throw ClassCastException rather than report it missing.
   */
  @NonNull
  public final EditText printNumber;

  @NonNull
  public final TextView printProcess;

  @NonNull
  public final TextView produceType;

  @NonNull
  public final ImageView qrCamera;

  @NonNull
  public final LinearLayout searchLay;

  @NonNull
  public final TextView servicePrintType;

  @NonNull
  public final TextView shipperName;

  @NonNull
  public final LinearLayout startLay;

  @NonNull
  public final LinearLayout switchLay;

  @NonNull
  public final TextView thingName;

  @NonNull
  public final TextView thingSum;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView zzOrderCode;

  /**
   * Thirty-one positional arguments, twenty-two of them TextView, follow the field order;
   * reordering them would compile unchanged yet point fields at the wrong views.
   */
  private ActivityBloothSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bloothAddress, @NonNull RecyclerView blueList, @NonNull TextView btlConfig,
      @NonNull TextView btlDesc, @NonNull TextView btlExit, @NonNull TextView btlStart,
      @NonNull LinearLayout connectLay, @NonNull TextView connectStatus, @NonNull TextView content,
      @NonNull TextView endAddress, @NonNull TextView endPeople, @NonNull TextView endTime,
      @NonNull TextView fyOrderCode, @NonNull TextView jmOrderCode, @NonNull LinearLayout noneLay,
      @NonNull TextView number, @NonNull EditText printNumber, @NonNull TextView printProcess,
      @NonNull TextView produceType, @NonNull ImageView qrCamera, @NonNull LinearLayout searchLay,
      @NonNull TextView servicePrintType, @NonNull TextView shipperName,
      @NonNull LinearLayout startLay, @NonNull LinearLayout switchLay, @NonNull TextView thingName,
      @NonNull TextView thingSum, @NonNull TextView volume, @NonNull TextView weight,
      @NonNull TextView zzOrderCode) {
    this.rootView = rootView;
    this.bloothAddress = bloothAddress;
    this.blueList = blueList;
    this.btlConfig = btlConfig;
    this.btlDesc = btlDesc;
    this.btlExit = btlExit;
    this.btlStart = btlStart;
    this.connectLay = connectLay;
    this.connectStatus = connectStatus;
    this.content = content;
    this.endAddress = endAddress;
    this.endPeople = endPeople;
    this.endTime = endTime;
    this.fyOrderCode = fyOrderCode;
    this.jmOrderCode = jmOrderCode;
    this.noneLay = noneLay;
    this.number = number;
    this.printNumber = printNumber;
    this.printProcess = printProcess;
    this.produceType = produceType;
    this.qrCamera = qrCamera;
    this.searchLay = searchLay;
    this.servicePrintType = servicePrintType;
    this.shipperName = shipperName;
    this.startLay = startLay;
    this.switchLay = switchLay;
    this.thingName = thingName;
    this.thingSum = thingSum;
    this.volume = volume;
    this.weight = weight;
    this.zzOrderCode = zzOrderCode;
  }

  /**
   * Satisfies ViewBinding.getRoot with the RelativeLayout root, returning the same instance on
   * every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloothSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloothSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the next lines add the root
    // themselves, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_blooth_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root: its descendants are searched, and it is itself cast to
   * RelativeLayout at the end.
   */
  @NonNull
  public static ActivityBloothSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path after it; the label and the later String local can both be called missingId because
    // labels have their own namespace.
    missingId: {
      id = R.id.blooth_address;
      TextView bloothAddress = ViewBindings.findChildViewById(rootView, id);
      if (bloothAddress == null) {
        break missingId;
      }

      id = R.id.blue_list;
      RecyclerView blueList = ViewBindings.findChildViewById(rootView, id);
      if (blueList == null) {
        break missingId;
      }

      // The four btl ids are separate TextViews, and each needs its own match in the layout since
      // none of them is optional.
      id = R.id.btl_config;
      TextView btlConfig = ViewBindings.findChildViewById(rootView, id);
      if (btlConfig == null) {
        break missingId;
      }

      id = R.id.btl_desc;
      TextView btlDesc = ViewBindings.findChildViewById(rootView, id);
      if (btlDesc == null) {
        break missingId;
      }

      id = R.id.btl_exit;
      TextView btlExit = ViewBindings.findChildViewById(rootView, id);
      if (btlExit == null) {
        break missingId;
      }

      id = R.id.btl_start;
      TextView btlStart = ViewBindings.findChildViewById(rootView, id);
      if (btlStart == null) {
        break missingId;
      }

      id = R.id.connect_lay;
      LinearLayout connectLay = ViewBindings.findChildViewById(rootView, id);
      if (connectLay == null) {
        break missingId;
      }

      id = R.id.connect_status;
      TextView connectStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectStatus == null) {
        break missingId;
      }

      // R here is the app's com.lanvozo.shipper.R, so this is the layout's own content id, not
      // android.R.id.content.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.end_address;
      TextView endAddress = ViewBindings.findChildViewById(rootView, id);
      if (endAddress == null) {
        break missingId;
      }

      id = R.id.end_people;
      TextView endPeople = ViewBindings.findChildViewById(rootView, id);
      if (endPeople == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fy_order_code;
      TextView fyOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (fyOrderCode == null) {
        break missingId;
      }

      id = R.id.jm_order_code;
      TextView jmOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (jmOrderCode == null) {
        break missingId;
      }

      id = R.id.none_lay;
      LinearLayout noneLay = ViewBindings.findChildViewById(rootView, id);
      if (noneLay == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.print_number;
      // The result is cast to EditText on assignment; a null result still means no view with this
      // id exists under the root.
      EditText printNumber = ViewBindings.findChildViewById(rootView, id);
      if (printNumber == null) {
        break missingId;
      }

      id = R.id.print_process;
      TextView printProcess = ViewBindings.findChildViewById(rootView, id);
      if (printProcess == null) {
        break missingId;
      }

      id = R.id.produce_type;
      TextView produceType = ViewBindings.findChildViewById(rootView, id);
      if (produceType == null) {
        break missingId;
      }

      // qrCamera and shipperName are camel-case ids among underscore ones; each must match the
      // layout's spelling exactly.
      id = R.id.qrCamera;
      ImageView qrCamera = ViewBindings.findChildViewById(rootView, id);
      if (qrCamera == null) {
        break missingId;
      }

      id = R.id.search_lay;
      LinearLayout searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.service_print_type;
      TextView servicePrintType = ViewBindings.findChildViewById(rootView, id);
      if (servicePrintType == null) {
        break missingId;
      }

      id = R.id.shipperName;
      TextView shipperName = ViewBindings.findChildViewById(rootView, id);
      if (shipperName == null) {
        break missingId;
      }

      id = R.id.start_lay;
      LinearLayout startLay = ViewBindings.findChildViewById(rootView, id);
      if (startLay == null) {
        break missingId;
      }

      id = R.id.switch_lay;
      LinearLayout switchLay = ViewBindings.findChildViewById(rootView, id);
      if (switchLay == null) {
        break missingId;
      }

      id = R.id.thing_name;
      TextView thingName = ViewBindings.findChildViewById(rootView, id);
      if (thingName == null) {
        break missingId;
      }

      id = R.id.thing_sum;
      TextView thingSum = ViewBindings.findChildViewById(rootView, id);
      if (thingSum == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The last lookup; a failure here is reported only when every earlier id was found.
      id = R.id.zz_order_code;
      TextView zzOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (zzOrderCode == null) {
        break missingId;
      }

      // Reached only after all thirty checks pass; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityBloothSearchBinding((RelativeLayout) rootView, bloothAddress, blueList,
          btlConfig, btlDesc, btlExit, btlStart, connectLay, connectStatus, content, endAddress,
          endPeople, endTime, fyOrderCode, jmOrderCode, noneLay, number, printNumber, printProcess,
          produceType, qrCamera, searchLay, servicePrintType, shipperName, startLay, switchLay,
          thingName, thingSum, volume, weight, zzOrderCode);
    }
    // Example: if number and weight are both absent, the search breaks at number, id holds
    // R.id.number, and the message ends with its package:id/number resource name; weight is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
