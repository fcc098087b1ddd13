/*
 * Shows the first three entries of a love ranking in up to three slots, each pairing a left and a
 * right user with avatars, shortened nicknames, a ranking value and a fixed place number. setData
 * stores the list, hides all three slot containers, then hands the first, second and third entries
 * to setFirst, setSecond and setThird, which make their slot visible and fill it. Each filler also
 * registers the shared click listener on its two avatars. A tap maps the avatar's id back to an
 * index in the stored list and a side, and passes that user's id to the RankingPresenter.
 * setPresenter must be called before any avatar is tapped, because getPresenter throws while the
 * presenter is unset.
 */
package com.draviria.groupchat.ranking;

import app.image.ImagePresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import click.NormalClickListener;

import ranking.RankingPresenter;

import com.app.model.protocol.bean.Love;
import com.draviria.groupchat.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class LoveRankingHeaderView extends ConstraintLayout {
   /**
    * Shared by all six avatars; it is built with the icon_circle_avatar_default mipmap id.
    */
   public final ImagePresenter imagePresenter = new ImagePresenter(R.mipmap.icon_circle_avatar_default);
   /**
    * Nickname length limit passed to ellipsize by every slot filler: a nickname of 8 characters is
    * shown as its first 5 plus "...".
    */
   public final int MAX_LEN = 5;
   /**
    * Last list passed to setData, possibly null. The listener only reads indexes 0 to 2 through
    * avatars whose slot a filler set up from this list.
    */
   public List<Love> loves;
   /**
    * Root returned by inflate with attachToRoot true, which is this view itself, so
    * view.findViewById searches the same children as findCachedViewById.
    */
   public final View view;
   /**
    * One listener serves all six avatars. The view id picks the list index (first 0, second 1,
    * third 2) and whether the left or right user id goes to the presenter; any other id does
    * nothing.
    */
   public final NormalClickListener onClickListener = new NormalClickListener() {
      @Override
      public void onNormalClick(View view) {
         Intrinsics.checkParameterIsNotNull(view, "view");
         // Each branch skips the presenter call when the stored list is null.
         if (view.getId() == R.id.iv_first_left_avatar) {
            List list = LoveRankingHeaderView.this.loves;
            if (list != null) {
               RankingPresenter presenter = LoveRankingHeaderView.this.getPresenter();
               // Index 0 matches setFirst, which received the list's first element.
               Love love = (Love)list.get(0);
               presenter.setTargetUserId(love.getLeft_user_id());
            }
         } else {
            if (view.getId() == R.id.iv_first_right_avatar) {
               List list = LoveRankingHeaderView.this.loves;
               if (list != null) {
                  RankingPresenter presenter = LoveRankingHeaderView.this.getPresenter();
                  Love love = (Love)list.get(0);
                  presenter.setTargetUserId(love.getRight_user_id());
               }
               return;
            }

            if (view.getId() == R.id.iv_second_left_avatar) {
               List list = LoveRankingHeaderView.this.loves;
               if (list != null) {
                  RankingPresenter presenter = LoveRankingHeaderView.this.getPresenter();
                  Love love = (Love)list.get(1);
                  presenter.setTargetUserId(love.getLeft_user_id());
               }
            } else {
               if (view.getId() == R.id.iv_second_right_avatar) {
                  List list = LoveRankingHeaderView.this.loves;
                  if (list != null) {
                     RankingPresenter presenter = LoveRankingHeaderView.this.getPresenter();
                     Love love = (Love)list.get(1);
                     presenter.setTargetUserId(love.getRight_user_id());
                  }
                  return;
               }

               if (view.getId() == R.id.iv_third_left_avatar) {
                  List list = LoveRankingHeaderView.this.loves;
                  if (list != null) {
                     RankingPresenter presenter = LoveRankingHeaderView.this.getPresenter();
                     Love love = (Love)list.get(2);
                     presenter.setTargetUserId(love.getLeft_user_id());
                  }
               } else {
                  if (view.getId() == R.id.iv_third_right_avatar) {
                     List list = LoveRankingHeaderView.this.loves;
                     if (list != null) {
                        RankingPresenter presenter = LoveRankingHeaderView.this.getPresenter();
                        Love love = (Love)list.get(2);
                        presenter.setTargetUserId(love.getRight_user_id());
                     }
                  }

               }
            }
         }
      }
   };
   /**
    * Set through setPresenter and read only through getPresenter, which throws while it is still
    * null.
    */
   public RankingPresenter presenter;
   /**
    * Created on first use by findCachedViewById; maps boxed view ids to the views found for them.
    */
   public HashMap viewCache;

   /**
    * setSecond and setThird repeat these same steps with their own ids and place labels, so a
    * layout change must be made in all three.
    */
   private final void setFirst(Love love) {
      ConstraintLayout container = (ConstraintLayout)this.view.findViewById(R.id.cl_first_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "view.cl_first_container");
      // setData hides the slot before this runs.
      container.setVisibility(View.VISIBLE);
      ((ImageView)this.view.findViewById(R.id.iv_first_left_avatar)).setOnClickListener(this.onClickListener);
      ((ImageView)this.view.findViewById(R.id.iv_first_right_avatar)).setOnClickListener(this.onClickListener);
      // The avatar value goes straight from the entry to ImagePresenter with no check here.
      this.imagePresenter.displayImage(love.getLeft_avatar(), (ImageView)this.view.findViewById(R.id.iv_first_left_avatar));
      this.imagePresenter.displayImage(love.getRight_avatar(), (ImageView)this.view.findViewById(R.id.iv_first_right_avatar));
      TextView leftName = (TextView)this.view.findViewById(R.id.tv_first_left_name);
      Intrinsics.checkExpressionValueIsNotNull(leftName, "view.tv_first_left_name");
      leftName.setText(this.ellipsize(love.getLeft_nickname(), this.MAX_LEN));
      TextView rightName = (TextView)this.view.findViewById(R.id.tv_first_right_name);
      Intrinsics.checkExpressionValueIsNotNull(rightName, "view.tv_first_right_name");
      rightName.setText(this.ellipsize(love.getRight_nickname(), this.MAX_LEN));
      TextView leftSexName = (TextView)this.view.findViewById(R.id.tv_first_left_name);
      Intrinsics.checkExpressionValueIsNotNull(leftSexName, "view.tv_first_left_name");
      // Only a sex value of 0 sets the selected state; any other value calls setSelected(false),
      // which also clears a state left by an earlier setData call.
      leftSexName.setSelected(love.getLeft_sex() == 0);
      TextView rightSexName = (TextView)this.view.findViewById(R.id.tv_first_right_name);
      Intrinsics.checkExpressionValueIsNotNull(rightSexName, "view.tv_first_right_name");
      rightSexName.setSelected(love.getRight_sex() == 0);
      TextView loveValue = (TextView)this.view.findViewById(R.id.tv_first_love_value);
      Intrinsics.checkExpressionValueIsNotNull(loveValue, "view.tv_first_love_value");
      loveValue.setText(love.getRank_value_text());
      TextView loveLevel = (TextView)this.view.findViewById(R.id.tv_first_love_level);
      Intrinsics.checkExpressionValueIsNotNull(loveLevel, "view.tv_first_love_level");
      // The place label comes from the slot, not from the entry.
      loveLevel.setText("1");
   }

   /**
    * Same steps as setFirst for list index 1, labeled "2".
    */
   private final void setSecond(Love love) {
      ConstraintLayout container = (ConstraintLayout)this.view.findViewById(R.id.cl_second_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "view.cl_second_container");
      container.setVisibility(View.VISIBLE);
      ((ImageView)this.view.findViewById(R.id.iv_second_left_avatar)).setOnClickListener(this.onClickListener);
      ((ImageView)this.view.findViewById(R.id.iv_second_right_avatar)).setOnClickListener(this.onClickListener);
      this.imagePresenter.displayImage(love.getLeft_avatar(), (ImageView)this.view.findViewById(R.id.iv_second_left_avatar));
      this.imagePresenter.displayImage(love.getRight_avatar(), (ImageView)this.view.findViewById(R.id.iv_second_right_avatar));
      TextView leftName = (TextView)this.view.findViewById(R.id.tv_second_left_name);
      Intrinsics.checkExpressionValueIsNotNull(leftName, "view.tv_second_left_name");
      leftName.setText(this.ellipsize(love.getLeft_nickname(), this.MAX_LEN));
      TextView rightName = (TextView)this.view.findViewById(R.id.tv_second_right_name);
      Intrinsics.checkExpressionValueIsNotNull(rightName, "view.tv_second_right_name");
      rightName.setText(this.ellipsize(love.getRight_nickname(), this.MAX_LEN));
      TextView leftSexName = (TextView)this.view.findViewById(R.id.tv_second_left_name);
      Intrinsics.checkExpressionValueIsNotNull(leftSexName, "view.tv_second_left_name");
      leftSexName.setSelected(love.getLeft_sex() == 0);
      TextView rightSexName = (TextView)this.view.findViewById(R.id.tv_second_right_name);
      Intrinsics.checkExpressionValueIsNotNull(rightSexName, "view.tv_second_right_name");
      rightSexName.setSelected(love.getRight_sex() == 0);
      TextView loveValue = (TextView)this.view.findViewById(R.id.tv_second_love_value);
      Intrinsics.checkExpressionValueIsNotNull(loveValue, "view.tv_second_love_value");
      loveValue.setText(love.getRank_value_text());
      TextView loveLevel = (TextView)this.view.findViewById(R.id.tv_second_love_level);
      Intrinsics.checkExpressionValueIsNotNull(loveLevel, "view.tv_second_love_level");
      loveLevel.setText("2");
   }

   /**
    * Same steps as setFirst for list index 2, labeled "3"; setData stops iterating after this
    * slot.
    */
   private final void setThird(Love love) {
      ConstraintLayout container = (ConstraintLayout)this.view.findViewById(R.id.cl_third_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "view.cl_third_container");
      container.setVisibility(View.VISIBLE);
      ((ImageView)this.view.findViewById(R.id.iv_third_left_avatar)).setOnClickListener(this.onClickListener);
      ((ImageView)this.view.findViewById(R.id.iv_third_right_avatar)).setOnClickListener(this.onClickListener);
      this.imagePresenter.displayImage(love.getLeft_avatar(), (ImageView)this.view.findViewById(R.id.iv_third_left_avatar));
      this.imagePresenter.displayImage(love.getRight_avatar(), (ImageView)this.view.findViewById(R.id.iv_third_right_avatar));
      TextView leftName = (TextView)this.view.findViewById(R.id.tv_third_left_name);
      Intrinsics.checkExpressionValueIsNotNull(leftName, "view.tv_third_left_name");
      leftName.setText(this.ellipsize(love.getLeft_nickname(), this.MAX_LEN));
      TextView rightName = (TextView)this.view.findViewById(R.id.tv_third_right_name);
      Intrinsics.checkExpressionValueIsNotNull(rightName, "view.tv_third_right_name");
      rightName.setText(this.ellipsize(love.getRight_nickname(), this.MAX_LEN));
      TextView leftSexName = (TextView)this.view.findViewById(R.id.tv_third_left_name);
      Intrinsics.checkExpressionValueIsNotNull(leftSexName, "view.tv_third_left_name");
      leftSexName.setSelected(love.getLeft_sex() == 0);
      TextView rightSexName = (TextView)this.view.findViewById(R.id.tv_third_right_name);
      Intrinsics.checkExpressionValueIsNotNull(rightSexName, "view.tv_third_right_name");
      rightSexName.setSelected(love.getRight_sex() == 0);
      TextView loveValue = (TextView)this.view.findViewById(R.id.tv_third_love_value);
      Intrinsics.checkExpressionValueIsNotNull(loveValue, "view.tv_third_love_value");
      loveValue.setText(love.getRank_value_text());
      TextView loveLevel = (TextView)this.view.findViewById(R.id.tv_third_love_level);
      Intrinsics.checkExpressionValueIsNotNull(loveLevel, "view.tv_third_love_level");
      loveLevel.setText("3");
   }

   public final ImagePresenter getImagePresenter() {
      return this.imagePresenter;
   }

   public final int getMAX_LEN() {
      return this.MAX_LEN;
   }

   public final NormalClickListener getOnClickListener() {
      return this.onClickListener;
   }

   public final RankingPresenter getPresenter() {
      RankingPresenter presenter = this.presenter;
      // Follows the Kotlin lateinit pattern: it throws UninitializedPropertyAccessException naming
      // presenter instead of returning null.
      if(this.presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      return presenter;
   }

   public final View getView() {
      return this.view;
   }

   // Looks up a child view by id, caching the result.
   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A null result from findViewById is stored too. Since get then returns null again, a
      // missing id is looked up anew on every call.
      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   // Cuts the text to maxLen characters and appends "..." when it is longer.
   public final String ellipsize(String text, int maxLen) {
      // Example: "abcdefg" with maxLen 5 gives "abcde...". "abcde" is returned unchanged because
      // only lengths above maxLen are cut, and null stays null.
      return text != null?(text.length() > maxLen?text.subSequence(0, maxLen) + "...":text):null;
   }

   public final void setData(List<Love> loves) {
      // Stored before the slots are filled, so the click listener reads the same list that built
      // them.
      this.loves = loves;
      // All three slots are hidden first. A shorter list, such as one entry after an earlier
      // three, then leaves slots two and three gone rather than showing old data.
      ConstraintLayout container = (ConstraintLayout)this.findCachedViewById(R.id.cl_first_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_first_container");
      container.setVisibility(View.GONE);
      container = (ConstraintLayout)this.findCachedViewById(R.id.cl_second_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_second_container");
      container.setVisibility(View.GONE);
      container = (ConstraintLayout)this.findCachedViewById(R.id.cl_third_container);
      Intrinsics.checkExpressionValueIsNotNull(container, "cl_third_container");
      container.setVisibility(View.GONE);
      // index counts entries already placed. The list's own order decides placement, with no
      // sorting here.
      int index = 0;
      if(loves != null) {
         Iterator iterator = loves.iterator();

         while(iterator.hasNext()) {
            Love love = (Love)iterator.next();
            if(index == 0) {
               this.setFirst(love);
            } else if(index == 1) {
               this.setSecond(love);
            } else if(index == 2) {
               this.setThird(love);
               // Stops after the third entry, so a list of ten fills three slots and ignores the
               // rest.
               break;
            }

            ++index;
         }
      }

   }

   public final void setPresenter(RankingPresenter presenter) {
      // Rejects null with an exception, so presenter can only go from unset to a non-null value.
      Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
      this.presenter = presenter;
   }

   public LoveRankingHeaderView(Context context) {
      // Mask 6 sets bits 2 and 4, so the masked constructor turns attrs into null and defStyleAttr
      // into 0.
      this(context, null, 0, 6, null);
   }

   public LoveRankingHeaderView(Context context, AttributeSet attrs) {
      // Mask 4 keeps the given attrs and defaults only defStyleAttr to 0.
      this(context, attrs, 0, 4, null);
   }

   public LoveRankingHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // With attachToRoot true the layout's children are added to this view, so every id the slot
      // fillers and setData look up is a child of this view.
      View inflated = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_group_love_ranking_header, this, true);
      Intrinsics.checkExpressionValueIsNotNull(inflated, "LayoutInflater.from(getC…nking_header, this, true)");
      this.view = inflated;
   }

   // Bits in mask mark arguments that take their default value.
   public LoveRankingHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Example: mask 6 yields this(context, null, 0), and the passed attrs and defStyleAttr are
      // ignored.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }
}
