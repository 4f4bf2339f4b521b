/*
 * Abstract binding base for the "mine" layout. It holds the views the Impl exposes and the
 * MineModel field, and leaves setModel to the subclass. The constructor receives 28 views
 * positionally from the Impl's bindings array but stores only twelve of them.
 */
package com.talberia.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.widget.DynamicLinearLayout;
import com.talberia.user.ui.fragment.mine.MineModel;

public abstract class FragmentMineBinding extends ViewDataBinding {

  public final TextView approve;

  public final CardView avatar;

  public final TextView bind;

  public final TextView bindText;

  public final TextView editInfo;

  public final TextView balanceText;

  public final TextView nicknameText;

  public final TextView phoneText;

  public final DynamicLinearLayout servers;

  public final TextView underwayText;

  public final View top;

  public final CardView wallet;

  /**
   * Has no initializer, so it is null until the Impl's setModel writes it. executeBindings reads
   * it once at the start of each pass.
   */
  public MineModel mModel;

  /**
   * Parameter order must match the view order in the Impl's super call; auth maps to approve,
   * bind to bind, money to balanceText, top to top, wallet to wallet.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alipay, TextView auth, CardView avatar, TextView bind, TextView bindText,
      TextView cardText, TextView editInfo, ConstraintLayout mine, TextView money, TextView moneyNum,
      TextView moneyNumText, TextView nickname, TextView orderNum, TextView orderNumText,
      TextView orderTitle, TextView phone, TextView roleNum, TextView roleNumText, ScrollView scroll,
      DynamicLinearLayout servers, TextView underway, TextView text, View top, View topBg,
      CardView wallet, ImageView wechat, TextView workNum, TextView workNumText) {
    // The remaining sixteen parameters are accepted and dropped. Removing or reordering any
    // parameter still requires the same change in the Impl's super call, which passes views by
    // position.
    super(_bindingComponent, _root, _localFieldCount);
    this.approve = auth;
    this.avatar = avatar;
    this.bind = bind;
    this.bindText = bindText;
    this.editInfo = editInfo;
    // money, nickname and phone land in balanceText, nicknameText and phoneText, the fields whose
    // text the Impl rebinds.
    this.balanceText = money;
    this.nicknameText = nickname;
    this.phoneText = phone;
    this.servers = servers;
    this.underwayText = underway;
    this.top = top;
    this.wallet = wallet;
  }

  public abstract void setModel(MineModel model);
}
