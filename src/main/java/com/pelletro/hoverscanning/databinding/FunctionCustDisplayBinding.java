/*
 * Binds the function_cust_display layout to typed fields. Both inflate overloads build the view
 * tree from that layout and pass it to bind, and bind can also be called on its own with a tree
 * that was inflated elsewhere. bind finds eleven required child views by ID and stores them in one
 * object whose fields never change. The root must be a LinearLayout. If any view is missing, bind
 * throws a NullPointerException that names the ID, so callers never receive a partly filled
 * binding.
 */
package com.pelletro.hoverscanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelletro.hoverscanning.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public final class FunctionCustDisplayBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed as LinearLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeRawValue;

  @NonNull
  public final TextView barcodeType;

  @NonNull
  public final TextView barcodeTypeMon;

  @NonNull
  public final TextView barcodeTypeMonT;

  @NonNull
  public final TextView barcodeTypeT;

  @NonNull
  public final Button buttonOperate;

  @NonNull
  public final ImageView diplayIcon;

  @NonNull
  public final TextView diplayText;

  @NonNull
  public final TitleBarView displayTitlebar;

  @NonNull
  public final TextView resultT;

  @NonNull
  public final ScrollView scroll;

  /**
   * The constructor is private, so bind is the only way to create an instance. Every field
   * therefore holds a view that bind has already found to be non-null.
   */
  private FunctionCustDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barcodeRawValue, @NonNull TextView barcodeType,
      @NonNull TextView barcodeTypeMon, @NonNull TextView barcodeTypeMonT,
      @NonNull TextView barcodeTypeT, @NonNull Button buttonOperate, @NonNull ImageView diplayIcon,
      @NonNull TextView diplayText, @NonNull TitleBarView displayTitlebar,
      @NonNull TextView resultT, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.barcodeRawValue = barcodeRawValue;
    this.barcodeType = barcodeType;
    this.barcodeTypeMon = barcodeTypeMon;
    this.barcodeTypeMonT = barcodeTypeMonT;
    this.barcodeTypeT = barcodeTypeT;
    this.buttonOperate = buttonOperate;
    this.diplayIcon = diplayIcon;
    this.diplayText = diplayText;
    this.displayTitlebar = displayTitlebar;
    this.resultT = resultT;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionCustDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is inflated with no parent layout parameters and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionCustDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve the root's layout parameters against
    // it. Attaching is deferred here (false) and done by hand below.
    View root = inflater.inflate(R.layout.function_cust_display, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionCustDisplayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The IDs are tried in the order written here, which follows their names alphabetically. If
      // several views are missing, only the first in this order is reported.
      id = R.id.barcode_rawValue;
      // findChildViewById searches beneath rootView, so a matching ID on rootView itself does not
      // satisfy the lookup.
      TextView barcodeRawValue = ViewBindings.findChildViewById(rootView, id);
      if (barcodeRawValue == null) {
        break missingId;
      }

      id = R.id.barcode_type;
      TextView barcodeType = ViewBindings.findChildViewById(rootView, id);
      if (barcodeType == null) {
        break missingId;
      }

      id = R.id.barcode_type_mon;
      TextView barcodeTypeMon = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTypeMon == null) {
        break missingId;
      }

      id = R.id.barcode_type_mon_t;
      TextView barcodeTypeMonT = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTypeMonT == null) {
        break missingId;
      }

      id = R.id.barcode_type_t;
      TextView barcodeTypeT = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTypeT == null) {
        break missingId;
      }

      id = R.id.button_operate;
      Button buttonOperate = ViewBindings.findChildViewById(rootView, id);
      if (buttonOperate == null) {
        break missingId;
      }

      id = R.id.diplay_icon;
      ImageView diplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (diplayIcon == null) {
        break missingId;
      }

      id = R.id.diplay_text;
      TextView diplayText = ViewBindings.findChildViewById(rootView, id);
      if (diplayText == null) {
        break missingId;
      }

      id = R.id.display_titlebar;
      TitleBarView displayTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (displayTitlebar == null) {
        break missingId;
      }

      id = R.id.result_t;
      TextView resultT = ViewBindings.findChildViewById(rootView, id);
      if (resultT == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type throws
      // ClassCastException, even after all eleven child views were found.
      return new FunctionCustDisplayBinding((LinearLayout) rootView, barcodeRawValue, barcodeType,
          barcodeTypeMon, barcodeTypeMonT, barcodeTypeT, buttonOperate, diplayIcon, diplayText,
          displayTitlebar, resultT, scroll);
    }
    // This is reached only through a break, with id holding the first failed lookup. For example,
    // a missing scroll view gives "Missing required view with ID:
    // com.pelletro.hoverscanning:id/scroll".
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole and no instance is returned, so no caller can ever hold a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
