/*
 * Turns a view inflated from one of this module's layouts into its typed binding object, and
 * answers the reverse lookups a data-binding mapper must supply. getDataBinder first turns a
 * layout resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that
 * number then checks the root view's tag before constructing the binding. getLayoutId maps a tag
 * string back to a resource id, and convertBrIdToString maps a bindable-property id to its name.
 * All three tables are static and filled once by initializers, so every instance shares them, and
 * collectDependencies returns four further mapper instances.
 */
package com.dorriza.content;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.databinding.ContentBottomListDialogBindingImpl;
import com.dorriza.content.databinding.ContentCategoryListFragmentBindingImpl;
import com.dorriza.content.databinding.ContentCellCategoryBindingImpl;
import com.dorriza.content.databinding.ContentCellCommentDetailBindingImpl;
import com.dorriza.content.databinding.ContentCellLayoutBindingImpl;
import com.dorriza.content.databinding.ContentCellRelevantBindingImpl;
import com.dorriza.content.databinding.ContentCellTopicBindingImpl;
import com.dorriza.content.databinding.ContentCellUserInfoBindingImpl;
import com.dorriza.content.databinding.ContentCommentBottomCellBindingImpl;
import com.dorriza.content.databinding.ContentCommentLikeUserSimpleItemBindingImpl;
import com.dorriza.content.databinding.ContentDialogCommentBindingImpl;
import com.dorriza.content.databinding.ContentDialogEditCommentBindingImpl;
import com.dorriza.content.databinding.ContentDialogMoreShareBindingImpl;
import com.dorriza.content.databinding.ContentDialogPersonalComplaintBindingImpl;
import com.dorriza.content.databinding.ContentDialogReplyBindingImpl;
import com.dorriza.content.databinding.ContentFragmentPublishPictureBindingImpl;
import com.dorriza.content.databinding.ContentFragmentPublishVideoBindingImpl;
import com.dorriza.content.databinding.ContentFragmentShortVideoItemBindingImpl;
import com.dorriza.content.databinding.ContentFragmentTopicSelectBindingImpl;
import com.dorriza.content.databinding.ContentLongVideoHeaderBindingImpl;
import com.dorriza.content.databinding.ContentLongVideoItemControllerBindingImpl;
import com.dorriza.content.databinding.ContentShortVideoOtherBindingImpl;
import com.dorriza.content.databinding.ContentViewArticleDetailHeaderBindingImpl;
import com.dorriza.content.databinding.ContentViewContentTopBindingImpl;
import com.dorriza.content.databinding.ContentViewHorizontalRecyclerBindingImpl;
import com.dorriza.content.databinding.ContentViewImageTextHeaderBindingImpl;
import com.dorriza.content.databinding.ContentViewItemAtUserBindingImpl;
import com.dorriza.content.databinding.ContentViewItemBigImgArticleBindingImpl;
import com.dorriza.content.databinding.ContentViewItemCategoryBindingImpl;
import com.dorriza.content.databinding.ContentViewItemCommentBindingImpl;
import com.dorriza.content.databinding.ContentViewItemImgBindingImpl;
import com.dorriza.content.databinding.ContentViewItemLongVedioBindingImpl;
import com.dorriza.content.databinding.ContentViewItemMessageCommentOrAtBindingImpl;
import com.dorriza.content.databinding.ContentViewItemMessageLikeCollectBindingImpl;
import com.dorriza.content.databinding.ContentViewItemPublishCategoryBindingImpl;
import com.dorriza.content.databinding.ContentViewItemPublishPictureBindingImpl;
import com.dorriza.content.databinding.ContentViewItemReleaseAtBuddyBindingImpl;
import com.dorriza.content.databinding.ContentViewItemReportBindingImpl;
import com.dorriza.content.databinding.ContentViewItemShortVedioBindingImpl;
import com.dorriza.content.databinding.ContentViewItemSmallImgArticleBindingImpl;
import com.dorriza.content.databinding.ContentViewItemThreeImgArticleBindingImpl;
import com.dorriza.content.databinding.ContentViewItemTopicBindingImpl;
import com.dorriza.content.databinding.ContentViewItemTopicCategoryBindingImpl;
import com.dorriza.content.databinding.ContentViewItemTopicTabBindingImpl;
import com.dorriza.content.databinding.ContentViewItemUserBindingImpl;
import com.dorriza.content.databinding.ContentViewLongvideoTopBindingImpl;
import com.dorriza.content.databinding.ContentViewPublishAtUserTopBindingImpl;
import com.dorriza.content.databinding.ContentViewSimpleUserBindingImpl;
import com.dorriza.content.databinding.ContentViewTopBindingImpl;
import com.dorriza.content.databinding.ContentViewTopicOtherBindingImpl;
import com.dorriza.content.databinding.ContentViewTopicTopBindingImpl;
import com.dorriza.content.databinding.ContentViewUserBindingImpl;
import com.dorriza.content.databinding.ContentViewUserInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static tables below, so any number of
 * instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 53 with no gaps or repeats, and none is 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not a layout of
   * this module".
   */
  private static final int LAYOUT_CONTENTBOTTOMLISTDIALOG = 1;

  /**
   * Each constant is used in two places: as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case
   * label in the switch of getDataBinder. A new layout needs both, or its views get null instead
   * of a binding.
   */
  private static final int LAYOUT_CONTENTCATEGORYLISTFRAGMENT = 2;

  private static final int LAYOUT_CONTENTCELLCATEGORY = 3;

  private static final int LAYOUT_CONTENTCELLCOMMENTDETAIL = 4;

  private static final int LAYOUT_CONTENTCELLLAYOUT = 5;

  private static final int LAYOUT_CONTENTCELLRELEVANT = 6;

  private static final int LAYOUT_CONTENTCELLTOPIC = 7;

  private static final int LAYOUT_CONTENTCELLUSERINFO = 8;

  private static final int LAYOUT_CONTENTCOMMENTBOTTOMCELL = 9;

  private static final int LAYOUT_CONTENTCOMMENTLIKEUSERSIMPLEITEM = 10;

  private static final int LAYOUT_CONTENTDIALOGCOMMENT = 11;

  private static final int LAYOUT_CONTENTDIALOGEDITCOMMENT = 12;

  private static final int LAYOUT_CONTENTDIALOGMORESHARE = 13;

  private static final int LAYOUT_CONTENTDIALOGPERSONALCOMPLAINT = 14;

  private static final int LAYOUT_CONTENTDIALOGREPLY = 15;

  private static final int LAYOUT_CONTENTFRAGMENTPUBLISHPICTURE = 16;

  private static final int LAYOUT_CONTENTFRAGMENTPUBLISHVIDEO = 17;

  private static final int LAYOUT_CONTENTFRAGMENTSHORTVIDEOITEM = 18;

  private static final int LAYOUT_CONTENTFRAGMENTTOPICSELECT = 19;

  private static final int LAYOUT_CONTENTLONGVIDEOHEADER = 20;

  private static final int LAYOUT_CONTENTLONGVIDEOITEMCONTROLLER = 21;

  private static final int LAYOUT_CONTENTSHORTVIDEOOTHER = 22;

  private static final int LAYOUT_CONTENTVIEWARTICLEDETAILHEADER = 23;

  private static final int LAYOUT_CONTENTVIEWCONTENTTOP = 24;

  private static final int LAYOUT_CONTENTVIEWHORIZONTALRECYCLER = 25;

  private static final int LAYOUT_CONTENTVIEWIMAGETEXTHEADER = 26;

  private static final int LAYOUT_CONTENTVIEWITEMATUSER = 27;

  private static final int LAYOUT_CONTENTVIEWITEMBIGIMGARTICLE = 28;

  private static final int LAYOUT_CONTENTVIEWITEMCATEGORY = 29;

  private static final int LAYOUT_CONTENTVIEWITEMCOMMENT = 30;

  private static final int LAYOUT_CONTENTVIEWITEMIMG = 31;

  private static final int LAYOUT_CONTENTVIEWITEMLONGVEDIO = 32;

  private static final int LAYOUT_CONTENTVIEWITEMMESSAGECOMMENTORAT = 33;

  private static final int LAYOUT_CONTENTVIEWITEMMESSAGELIKECOLLECT = 34;

  private static final int LAYOUT_CONTENTVIEWITEMPUBLISHCATEGORY = 35;

  private static final int LAYOUT_CONTENTVIEWITEMPUBLISHPICTURE = 36;

  private static final int LAYOUT_CONTENTVIEWITEMRELEASEATBUDDY = 37;

  private static final int LAYOUT_CONTENTVIEWITEMREPORT = 38;

  private static final int LAYOUT_CONTENTVIEWITEMSHORTVEDIO = 39;

  private static final int LAYOUT_CONTENTVIEWITEMSMALLIMGARTICLE = 40;

  private static final int LAYOUT_CONTENTVIEWITEMTHREEIMGARTICLE = 41;

  private static final int LAYOUT_CONTENTVIEWITEMTOPIC = 42;

  private static final int LAYOUT_CONTENTVIEWITEMTOPICCATEGORY = 43;

  private static final int LAYOUT_CONTENTVIEWITEMTOPICTAB = 44;

  private static final int LAYOUT_CONTENTVIEWITEMUSER = 45;

  private static final int LAYOUT_CONTENTVIEWLONGVIDEOTOP = 46;

  private static final int LAYOUT_CONTENTVIEWPUBLISHATUSERTOP = 47;

  private static final int LAYOUT_CONTENTVIEWSIMPLEUSER = 48;

  private static final int LAYOUT_CONTENTVIEWTOP = 49;

  private static final int LAYOUT_CONTENTVIEWTOPICOTHER = 50;

  private static final int LAYOUT_CONTENTVIEWTOPICTOP = 51;

  private static final int LAYOUT_CONTENTVIEWUSER = 52;

  /**
   * The highest number, 53, equals the entry count, which is also the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_CONTENTVIEWUSERINFO = 53;

  /**
   * Maps each R.layout id of this module to its local number. Resource ids are large and not
   * consecutive, so a sparse array keyed by them stands in for a plain array. The capacity of 53
   * matches the entries, so the array need not grow while the static block fills it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Insertion order does not matter, since SparseIntArray keeps its keys sorted and finds them
    // by binary search. What matters is that each R.layout id appears once and points at the
    // constant of the same layout, because a second put with an equal key replaces the first
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_bottom_list_dialog, LAYOUT_CONTENTBOTTOMLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_category_list_fragment, LAYOUT_CONTENTCATEGORYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_cell_category, LAYOUT_CONTENTCELLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_cell_comment_detail, LAYOUT_CONTENTCELLCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_cell_layout, LAYOUT_CONTENTCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_cell_relevant, LAYOUT_CONTENTCELLRELEVANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_cell_topic, LAYOUT_CONTENTCELLTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_cell_user_info, LAYOUT_CONTENTCELLUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_comment_bottom_cell, LAYOUT_CONTENTCOMMENTBOTTOMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_comment_like_user_simple_item, LAYOUT_CONTENTCOMMENTLIKEUSERSIMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dialog_comment, LAYOUT_CONTENTDIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dialog_edit_comment, LAYOUT_CONTENTDIALOGEDITCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dialog_more_share, LAYOUT_CONTENTDIALOGMORESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dialog_personal_complaint, LAYOUT_CONTENTDIALOGPERSONALCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_dialog_reply, LAYOUT_CONTENTDIALOGREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_fragment_publish_picture, LAYOUT_CONTENTFRAGMENTPUBLISHPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_fragment_publish_video, LAYOUT_CONTENTFRAGMENTPUBLISHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_fragment_short_video_item, LAYOUT_CONTENTFRAGMENTSHORTVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_fragment_topic_select, LAYOUT_CONTENTFRAGMENTTOPICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_long_video_header, LAYOUT_CONTENTLONGVIDEOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_long_video_item_controller, LAYOUT_CONTENTLONGVIDEOITEMCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_short_video_other, LAYOUT_CONTENTSHORTVIDEOOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_article_detail_header, LAYOUT_CONTENTVIEWARTICLEDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_content_top, LAYOUT_CONTENTVIEWCONTENTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_horizontal_recycler, LAYOUT_CONTENTVIEWHORIZONTALRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_image_text_header, LAYOUT_CONTENTVIEWIMAGETEXTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_at_user, LAYOUT_CONTENTVIEWITEMATUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_big_img_article, LAYOUT_CONTENTVIEWITEMBIGIMGARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_category, LAYOUT_CONTENTVIEWITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_comment, LAYOUT_CONTENTVIEWITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_img, LAYOUT_CONTENTVIEWITEMIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_long_vedio, LAYOUT_CONTENTVIEWITEMLONGVEDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_message_comment_or_at, LAYOUT_CONTENTVIEWITEMMESSAGECOMMENTORAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_message_like_collect, LAYOUT_CONTENTVIEWITEMMESSAGELIKECOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_publish_category, LAYOUT_CONTENTVIEWITEMPUBLISHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_publish_picture, LAYOUT_CONTENTVIEWITEMPUBLISHPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_release_at_buddy, LAYOUT_CONTENTVIEWITEMRELEASEATBUDDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_report, LAYOUT_CONTENTVIEWITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_short_vedio, LAYOUT_CONTENTVIEWITEMSHORTVEDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_small_img_article, LAYOUT_CONTENTVIEWITEMSMALLIMGARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_three_img_article, LAYOUT_CONTENTVIEWITEMTHREEIMGARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_topic, LAYOUT_CONTENTVIEWITEMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_topic_category, LAYOUT_CONTENTVIEWITEMTOPICCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_topic_tab, LAYOUT_CONTENTVIEWITEMTOPICTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_item_user, LAYOUT_CONTENTVIEWITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_longvideo_top, LAYOUT_CONTENTVIEWLONGVIDEOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_publish_at_user_top, LAYOUT_CONTENTVIEWPUBLISHATUSERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_simple_user, LAYOUT_CONTENTVIEWSIMPLEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_top, LAYOUT_CONTENTVIEWTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_topic_other, LAYOUT_CONTENTVIEWTOPICOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_topic_top, LAYOUT_CONTENTVIEWTOPICTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_user, LAYOUT_CONTENTVIEWUSER);
    // If a layout is dropped from this table, getDataBinder returns null for it even though its
    // case still exists, because the lookup yields 0 and the switch is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_user_info, LAYOUT_CONTENTVIEWUSERINFO);
  }

  /**
   * Builds the binding for a layout with a single root view. There are three outcomes: null when
   * layoutId belongs to no layout here, a new binding when the root view's tag names the expected
   * layout, or an exception when the layout is known but the tag is missing or names something
   * else. Every successful call constructs a fresh binding; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.content_dialog_reply gives 15, while an id that is not in the table gives
    // the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Without this check, the untagged root view of a foreign layout would hit the
    // RuntimeException below instead of getting null back.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The expected value is the layout path with a _0 suffix,
      // the same string that InnerLayoutIdLookup uses as a key.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding class, so
      // this fails at once with an unchecked exception rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string and then either constructs the binding or
      // throws. No case falls through to the next, since every branch ends in a return or a throw.
      switch(localizedLayoutId) {
        // Example: layoutId R.layout.content_bottom_list_dialog gives 1, the tag must equal
        // layout/content_bottom_list_dialog_0, and the result is a
        // ContentBottomListDialogBindingImpl built on that view.
        case  LAYOUT_CONTENTBOTTOMLISTDIALOG: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // simply compares unequal and leads to the IllegalArgumentException below rather than to
          // a ClassCastException.
          if ("layout/content_bottom_list_dialog_0".equals(tag)) {
            // The component is passed to the binding constructor exactly as received; this method
            // neither checks it nor keeps it.
            return new ContentBottomListDialogBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which uses the tag's toString.
          throw new IllegalArgumentException("The tag for content_bottom_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCATEGORYLISTFRAGMENT: {
          if ("layout/content_category_list_fragment_0".equals(tag)) {
            return new ContentCategoryListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_category_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCELLCATEGORY: {
          if ("layout/content_cell_category_0".equals(tag)) {
            return new ContentCellCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_cell_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCELLCOMMENTDETAIL: {
          if ("layout/content_cell_comment_detail_0".equals(tag)) {
            return new ContentCellCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_cell_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCELLLAYOUT: {
          if ("layout/content_cell_layout_0".equals(tag)) {
            return new ContentCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCELLRELEVANT: {
          if ("layout/content_cell_relevant_0".equals(tag)) {
            return new ContentCellRelevantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_cell_relevant is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCELLTOPIC: {
          if ("layout/content_cell_topic_0".equals(tag)) {
            return new ContentCellTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_cell_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCELLUSERINFO: {
          if ("layout/content_cell_user_info_0".equals(tag)) {
            return new ContentCellUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_cell_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCOMMENTBOTTOMCELL: {
          if ("layout/content_comment_bottom_cell_0".equals(tag)) {
            return new ContentCommentBottomCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_comment_bottom_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCOMMENTLIKEUSERSIMPLEITEM: {
          if ("layout/content_comment_like_user_simple_item_0".equals(tag)) {
            return new ContentCommentLikeUserSimpleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_comment_like_user_simple_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDIALOGCOMMENT: {
          if ("layout/content_dialog_comment_0".equals(tag)) {
            return new ContentDialogCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_dialog_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDIALOGEDITCOMMENT: {
          if ("layout/content_dialog_edit_comment_0".equals(tag)) {
            return new ContentDialogEditCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_dialog_edit_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDIALOGMORESHARE: {
          if ("layout/content_dialog_more_share_0".equals(tag)) {
            return new ContentDialogMoreShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_dialog_more_share is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDIALOGPERSONALCOMPLAINT: {
          if ("layout/content_dialog_personal_complaint_0".equals(tag)) {
            return new ContentDialogPersonalComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_dialog_personal_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDIALOGREPLY: {
          if ("layout/content_dialog_reply_0".equals(tag)) {
            return new ContentDialogReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_dialog_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTFRAGMENTPUBLISHPICTURE: {
          if ("layout/content_fragment_publish_picture_0".equals(tag)) {
            return new ContentFragmentPublishPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_fragment_publish_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTFRAGMENTPUBLISHVIDEO: {
          if ("layout/content_fragment_publish_video_0".equals(tag)) {
            return new ContentFragmentPublishVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_fragment_publish_video is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTFRAGMENTSHORTVIDEOITEM: {
          if ("layout/content_fragment_short_video_item_0".equals(tag)) {
            return new ContentFragmentShortVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_fragment_short_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTFRAGMENTTOPICSELECT: {
          if ("layout/content_fragment_topic_select_0".equals(tag)) {
            return new ContentFragmentTopicSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_fragment_topic_select is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLONGVIDEOHEADER: {
          if ("layout/content_long_video_header_0".equals(tag)) {
            return new ContentLongVideoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_long_video_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLONGVIDEOITEMCONTROLLER: {
          if ("layout/content_long_video_item_controller_0".equals(tag)) {
            return new ContentLongVideoItemControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_long_video_item_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSHORTVIDEOOTHER: {
          if ("layout/content_short_video_other_0".equals(tag)) {
            return new ContentShortVideoOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_short_video_other is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWARTICLEDETAILHEADER: {
          if ("layout/content_view_article_detail_header_0".equals(tag)) {
            return new ContentViewArticleDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_article_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWCONTENTTOP: {
          if ("layout/content_view_content_top_0".equals(tag)) {
            return new ContentViewContentTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_content_top is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWHORIZONTALRECYCLER: {
          if ("layout/content_view_horizontal_recycler_0".equals(tag)) {
            return new ContentViewHorizontalRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_horizontal_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWIMAGETEXTHEADER: {
          if ("layout/content_view_image_text_header_0".equals(tag)) {
            return new ContentViewImageTextHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_image_text_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMATUSER: {
          if ("layout/content_view_item_at_user_0".equals(tag)) {
            return new ContentViewItemAtUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_at_user is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMBIGIMGARTICLE: {
          if ("layout/content_view_item_big_img_article_0".equals(tag)) {
            return new ContentViewItemBigImgArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_big_img_article is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMCATEGORY: {
          if ("layout/content_view_item_category_0".equals(tag)) {
            return new ContentViewItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMCOMMENT: {
          if ("layout/content_view_item_comment_0".equals(tag)) {
            return new ContentViewItemCommentBindingImpl(component, view);
          }
          // A view whose tag names a different layout, for example layout/content_view_item_user_0
          // arriving with the layoutId of content_view_item_comment, ends here with an exception
          // rather than receiving a binding of the wrong type.
          throw new IllegalArgumentException("The tag for content_view_item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMIMG: {
          if ("layout/content_view_item_img_0".equals(tag)) {
            return new ContentViewItemImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_img is invalid. Received: " + tag);
        }
        // Tag strings repeat the resource name exactly as spelled, here
        // content_view_item_long_vedio. Renaming the layout file therefore changes the R.layout
        // field, this literal and the matching key in InnerLayoutIdLookup, and all three must stay
        // in step.
        case  LAYOUT_CONTENTVIEWITEMLONGVEDIO: {
          if ("layout/content_view_item_long_vedio_0".equals(tag)) {
            return new ContentViewItemLongVedioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_long_vedio is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMMESSAGECOMMENTORAT: {
          if ("layout/content_view_item_message_comment_or_at_0".equals(tag)) {
            return new ContentViewItemMessageCommentOrAtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_message_comment_or_at is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMMESSAGELIKECOLLECT: {
          if ("layout/content_view_item_message_like_collect_0".equals(tag)) {
            return new ContentViewItemMessageLikeCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_message_like_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMPUBLISHCATEGORY: {
          if ("layout/content_view_item_publish_category_0".equals(tag)) {
            return new ContentViewItemPublishCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_publish_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMPUBLISHPICTURE: {
          if ("layout/content_view_item_publish_picture_0".equals(tag)) {
            return new ContentViewItemPublishPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_publish_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMRELEASEATBUDDY: {
          if ("layout/content_view_item_release_at_buddy_0".equals(tag)) {
            return new ContentViewItemReleaseAtBuddyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_release_at_buddy is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMREPORT: {
          if ("layout/content_view_item_report_0".equals(tag)) {
            return new ContentViewItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMSHORTVEDIO: {
          if ("layout/content_view_item_short_vedio_0".equals(tag)) {
            return new ContentViewItemShortVedioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_short_vedio is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMSMALLIMGARTICLE: {
          if ("layout/content_view_item_small_img_article_0".equals(tag)) {
            return new ContentViewItemSmallImgArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_small_img_article is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMTHREEIMGARTICLE: {
          if ("layout/content_view_item_three_img_article_0".equals(tag)) {
            return new ContentViewItemThreeImgArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_three_img_article is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMTOPIC: {
          if ("layout/content_view_item_topic_0".equals(tag)) {
            return new ContentViewItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMTOPICCATEGORY: {
          if ("layout/content_view_item_topic_category_0".equals(tag)) {
            return new ContentViewItemTopicCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_topic_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMTOPICTAB: {
          if ("layout/content_view_item_topic_tab_0".equals(tag)) {
            return new ContentViewItemTopicTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_topic_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWITEMUSER: {
          if ("layout/content_view_item_user_0".equals(tag)) {
            return new ContentViewItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_item_user is invalid. Received: " + tag);
        }
        // The binding class and the tag follow the resource name content_view_longvideo_top. The
        // constant's spelling plays no part at runtime; it only has to stay unique among the local
        // numbers.
        case  LAYOUT_CONTENTVIEWLONGVIDEOTOP: {
          if ("layout/content_view_longvideo_top_0".equals(tag)) {
            return new ContentViewLongvideoTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_longvideo_top is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWPUBLISHATUSERTOP: {
          if ("layout/content_view_publish_at_user_top_0".equals(tag)) {
            return new ContentViewPublishAtUserTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_publish_at_user_top is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWSIMPLEUSER: {
          if ("layout/content_view_simple_user_0".equals(tag)) {
            return new ContentViewSimpleUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_simple_user is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWTOP: {
          if ("layout/content_view_top_0".equals(tag)) {
            return new ContentViewTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_top is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWTOPICOTHER: {
          if ("layout/content_view_topic_other_0".equals(tag)) {
            return new ContentViewTopicOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_topic_other is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWTOPICTOP: {
          if ("layout/content_view_topic_top_0".equals(tag)) {
            return new ContentViewTopicTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_topic_top is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWUSER: {
          if ("layout/content_view_user_0".equals(tag)) {
            return new ContentViewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_user is invalid. Received: " + tag);
        }
        // This is the last of the 53 cases. There is no default branch, so a local number that had
        // no case would drop out of the switch and reach the null return below.
        case  LAYOUT_CONTENTVIEWUSERINFO: {
          if ("layout/content_view_user_info_0".equals(tag)) {
            return new ContentViewUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case that
    // is entered either returns or throws.
    return null;
  }

  /**
   * Overload for layouts that have several root views. In this module it returns null on every
   * path that does not throw, so none of these layouts is bound from a view array; the body only
   * checks that a known layout's first view carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, which also keeps views[0] below from
    // indexing past the end.
    if(views == null || views.length == 0) {
      return null;
    }
    // The id is turned into a local number the same way as in the single-view overload: an unknown
    // id gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view in the array is inspected; the others are never read.
      final Object tag = views[0].getTag();
      // A missing tag on a known layout throws here, as in the single-view overload, even though a
      // present tag still leads to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into a layout resource id, returning 0 for a null or unknown tag,
   * since 0 is not used as a resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also avoids the first access to InnerLayoutIdLookup, which is the
    // access that makes its static block fill the map.
    if (tag == null) {
      return 0;
    }
    // Example: layout/content_view_top_0 yields R.layout.content_view_top, while
    // layout/content_view_top_1 or any tag not listed yields null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException. The conditional therefore tests
    // for null first and unboxes tmpVal only in its second branch, turning a miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the mappers that this one depends on, so that their layouts and property ids can be
   * resolved as well. Every call builds a new list holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below; adding or removing a dependency means
    // changing both to keep the list sized exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The data-binding library's base adapters mapper comes first, and the list keeps the order in
    // which the mappers are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalvolix.cyclicdecor.DataBinderMapperImpl());
    result.add(new com.dorriza.base.DataBinderMapperImpl());
    result.add(new com.dorriza.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the name of a bindable-property id, or null when the id is not in InnerBrLookup,
   * because SparseArray.get yields null for a missing key. Example: BR.viewModel gives
   * "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers initialization of InnerBrLookup, so its 36 entries are built
    // only once a name is first asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the table that maps property ids to names. Placing it in its own nested class means its
   * static block runs on first access rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 36 equals the number of puts below, so the array does not grow while the
     * table is filled.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(36);

    static {
      // _all is the id that stands for every property at once; it is listed like the others so
      // that it also converts to a name.
      sKeys.put(BR._all, "_all");
      // Each name string is the same text as the BR field that supplies its key, the one-letter
      // names included, so the returned name matches the field.
      sKeys.put(BR.article, "article");
      sKeys.put(BR.checked, "checked");
      sKeys.put(BR.comment, "comment");
      sKeys.put(BR.content, "content");
      sKeys.put(BR.count, "count");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.date, "date");
      sKeys.put(BR.description, "description");
      sKeys.put(BR.flag, "flag");
      sKeys.put(BR.followed, "followed");
      sKeys.put(BR.following, "following");
      sKeys.put(BR.followState, "followState");
      sKeys.put(BR.followStyle, "followStyle");
      sKeys.put(BR.followVisible, "followVisible");
      sKeys.put(BR.from, "from");
      sKeys.put(BR.h, "h");
      sKeys.put(BR.isFollowing, "isFollowing");
      sKeys.put(BR.isSelf, "isSelf");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.j, "j");
      sKeys.put(BR.k, "k");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.position, "position");
      sKeys.put(BR.publishTime, "publishTime");
      sKeys.put(BR.q, "q");
      sKeys.put(BR.remark, "remark");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.selfFlag, "selfFlag");
      sKeys.put(BR.showFollow, "showFollow");
      sKeys.put(BR.square, "square");
      sKeys.put(BR.tabIndex, "tabIndex");
      sKeys.put(BR.text, "text");
      sKeys.put(BR.topic, "topic");
      sKeys.put(BR.user, "user");
      // Keys must be distinct, because if two BR ids were equal, the later put would overwrite the
      // earlier name.
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Maps each tag string to its layout resource id for getLayoutId, reversing the tag checks in
   * getDataBinder. The class is public, so code outside this class can read the same map.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 53 matches the entries. The map is filled once in the static block below and
     * only read by getLayoutId in this class.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key follows the pattern layout/<resource name>_0 and must equal, character for
      // character, the literal that the matching case in getDataBinder compares the tag with.
      // Otherwise getLayoutId and getDataBinder would disagree about the same view.
      sKeys.put("layout/content_bottom_list_dialog_0", R.layout.content_bottom_list_dialog);
      sKeys.put("layout/content_category_list_fragment_0", R.layout.content_category_list_fragment);
      sKeys.put("layout/content_cell_category_0", R.layout.content_cell_category);
      sKeys.put("layout/content_cell_comment_detail_0", R.layout.content_cell_comment_detail);
      sKeys.put("layout/content_cell_layout_0", R.layout.content_cell_layout);
      sKeys.put("layout/content_cell_relevant_0", R.layout.content_cell_relevant);
      sKeys.put("layout/content_cell_topic_0", R.layout.content_cell_topic);
      sKeys.put("layout/content_cell_user_info_0", R.layout.content_cell_user_info);
      sKeys.put("layout/content_comment_bottom_cell_0", R.layout.content_comment_bottom_cell);
      sKeys.put("layout/content_comment_like_user_simple_item_0", R.layout.content_comment_like_user_simple_item);
      sKeys.put("layout/content_dialog_comment_0", R.layout.content_dialog_comment);
      sKeys.put("layout/content_dialog_edit_comment_0", R.layout.content_dialog_edit_comment);
      sKeys.put("layout/content_dialog_more_share_0", R.layout.content_dialog_more_share);
      sKeys.put("layout/content_dialog_personal_complaint_0", R.layout.content_dialog_personal_complaint);
      sKeys.put("layout/content_dialog_reply_0", R.layout.content_dialog_reply);
      sKeys.put("layout/content_fragment_publish_picture_0", R.layout.content_fragment_publish_picture);
      sKeys.put("layout/content_fragment_publish_video_0", R.layout.content_fragment_publish_video);
      sKeys.put("layout/content_fragment_short_video_item_0", R.layout.content_fragment_short_video_item);
      sKeys.put("layout/content_fragment_topic_select_0", R.layout.content_fragment_topic_select);
      sKeys.put("layout/content_long_video_header_0", R.layout.content_long_video_header);
      sKeys.put("layout/content_long_video_item_controller_0", R.layout.content_long_video_item_controller);
      sKeys.put("layout/content_short_video_other_0", R.layout.content_short_video_other);
      sKeys.put("layout/content_view_article_detail_header_0", R.layout.content_view_article_detail_header);
      sKeys.put("layout/content_view_content_top_0", R.layout.content_view_content_top);
      sKeys.put("layout/content_view_horizontal_recycler_0", R.layout.content_view_horizontal_recycler);
      sKeys.put("layout/content_view_image_text_header_0", R.layout.content_view_image_text_header);
      sKeys.put("layout/content_view_item_at_user_0", R.layout.content_view_item_at_user);
      sKeys.put("layout/content_view_item_big_img_article_0", R.layout.content_view_item_big_img_article);
      sKeys.put("layout/content_view_item_category_0", R.layout.content_view_item_category);
      sKeys.put("layout/content_view_item_comment_0", R.layout.content_view_item_comment);
      sKeys.put("layout/content_view_item_img_0", R.layout.content_view_item_img);
      sKeys.put("layout/content_view_item_long_vedio_0", R.layout.content_view_item_long_vedio);
      sKeys.put("layout/content_view_item_message_comment_or_at_0", R.layout.content_view_item_message_comment_or_at);
      sKeys.put("layout/content_view_item_message_like_collect_0", R.layout.content_view_item_message_like_collect);
      sKeys.put("layout/content_view_item_publish_category_0", R.layout.content_view_item_publish_category);
      sKeys.put("layout/content_view_item_publish_picture_0", R.layout.content_view_item_publish_picture);
      sKeys.put("layout/content_view_item_release_at_buddy_0", R.layout.content_view_item_release_at_buddy);
      sKeys.put("layout/content_view_item_report_0", R.layout.content_view_item_report);
      sKeys.put("layout/content_view_item_short_vedio_0", R.layout.content_view_item_short_vedio);
      sKeys.put("layout/content_view_item_small_img_article_0", R.layout.content_view_item_small_img_article);
      sKeys.put("layout/content_view_item_three_img_article_0", R.layout.content_view_item_three_img_article);
      sKeys.put("layout/content_view_item_topic_0", R.layout.content_view_item_topic);
      sKeys.put("layout/content_view_item_topic_category_0", R.layout.content_view_item_topic_category);
      sKeys.put("layout/content_view_item_topic_tab_0", R.layout.content_view_item_topic_tab);
      sKeys.put("layout/content_view_item_user_0", R.layout.content_view_item_user);
      sKeys.put("layout/content_view_longvideo_top_0", R.layout.content_view_longvideo_top);
      sKeys.put("layout/content_view_publish_at_user_top_0", R.layout.content_view_publish_at_user_top);
      sKeys.put("layout/content_view_simple_user_0", R.layout.content_view_simple_user);
      sKeys.put("layout/content_view_top_0", R.layout.content_view_top);
      sKeys.put("layout/content_view_topic_other_0", R.layout.content_view_topic_other);
      sKeys.put("layout/content_view_topic_top_0", R.layout.content_view_topic_top);
      sKeys.put("layout/content_view_user_0", R.layout.content_view_user);
      // The same 53 layouts appear here and in INTERNAL_LAYOUT_ID_LOOKUP, so any id that
      // getLayoutId returns for a tag listed here is one that getDataBinder recognizes.
      sKeys.put("layout/content_view_user_info_0", R.layout.content_view_user_info);
    }
  }
}
