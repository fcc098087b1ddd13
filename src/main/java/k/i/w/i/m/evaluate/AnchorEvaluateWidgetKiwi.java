/*
 * Lets the user rate with stars, pick comment options and write a comment, then submit it all
 * through CommentPresenter. getPresenter creates the presenter and image loader lazily.
 * onCreateContent then uses that presenter for the options adapter and for initWithCommentId, so
 * getPresenter must run first. Star changes go to presenter.setLevel, and commit sends the trimmed
 * text with submitComment. The presenter answers through the CommentView callbacks: showOptions
 * fills the avatar, name, follow state, diamonds and duration, the follow callbacks flip the
 * button, and onCommentSuccess closes the activity.
 */
package k.i.w.i.m.evaluate;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.view.TimeFormatter;
import app.comment.CommentOptionAdapter;
import app.comment.CommentPresenter;
import app.comment.CommentView;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.activity.CoreActivity;
import com.app.model.protocol.CommentOptionListP;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.view.RatingBar;

import util.ClickUtil;

public class AnchorEvaluateWidgetKiwi extends BaseWidget implements CommentView {
    /**
     * Created in getPresenter with -1 and used only by showOptions to load the avatar with a
     * default image.
     */
    public ImagePresenter imageLoader;
    public CommentPresenter presenter;

    public ImageView avatarView;
    public AnsenTextView followText;
    public EditText contentEdit;
    public RatingBar ratingBar;
    public RecyclerView recyclerView;
    public CommentOptionAdapter adapter;

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_anchor_evaluate_kiwi);
        // Both buttons start selected. showOptions later overwrites the follow button from the
        // user's isFollowing flag.
        findViewById(R.id.tv_commit).setSelected(true);
        avatarView = findViewById(R.id.iv_avatar);
        followText = findViewById(R.id.tv_follow);
        followText.setSelected(true);

        ratingBar = findViewById(R.id.ratingBar);
        // The rating listener is attached only in addViewAction, so this initial value never
        // reaches presenter.setLevel. Until the user touches the bar, the presenter's own level
        // decides whether commit is accepted.
        ratingBar.setStar(5);
        ratingBar.setClickable(true);
        ratingBar.setStepSize(RatingBar.StepSize.Full);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter gets the presenter, which is still null here unless getPresenter has already
        // run.
        adapter = new CommentOptionAdapter(presenter);
        recyclerView.setAdapter(adapter);

        contentEdit = findViewById(R.id.et_content);
        // The widget's string parameter is passed to the presenter as the comment id.
        String id = getParamStr();
        presenter.initWithCommentId(id);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_commit, clickListener);
        setViewOnClick(R.id.tv_follow, clickListener);
        ratingBar.setOnRatingChangeListener(ratingListener);
    }

    public RatingBar.OnRatingChangeListener ratingListener = new RatingBar.OnRatingChangeListener() {
        @Override
        public void onRatingChanged(float RatingCount) {
            // The float rating is cast to int, dropping any fraction (4.0 becomes 4), before it
            // becomes the presenter's level.
            setScore((int) RatingCount);
        }
    };

    public final void setScore(int score){
        presenter.setLevel(score);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rapid repeat taps on either button are turned away with a toast before any branch
            // runs.
            if (ClickUtil.isFastClick()) {
                showToast(com.app.calldialog.R.string.operate_too_fast);
                return;
            }
            if (v.getId() == R.id.tv_commit) {
                // Commit is refused while the level is zero or negative; only setScore, through
                // the rating listener, changes it here.
                if (presenter.getSelectedLevel() <= 0) {
                    showToast(R.string.score_value_not_zero);
                    return;
                }
                // The text may be empty after trimming; only the level is checked before
                // submitting.
                String content = contentEdit.getText().toString().trim();
                if (adapter != null) {
                    showProgress();
                    presenter.submitComment(content);
                }
            } else if (v.getId() == R.id.tv_follow) {
                // The visual state changes only when the presenter reports back through
                // onFollowSuccess or onUnfollowSuccess.
                presenter.toggleFollow();
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        // Repeated calls return the same presenter and image loader instead of creating new ones.
        if (presenter == null) {
            presenter = new CommentPresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImagePresenter(-1);
        }
        return presenter;
    }

    @Override
    public void onFollowSuccess() {
        setSelected(R.id.tv_follow, true);
    }

    @Override
    public void onUnfollowSuccess() {
        setSelected(R.id.tv_follow, false);
    }

    @Override
    public void onCommentSuccess() {
        // Closes the activity 200 ms after a successful submit. The null check skips finish if the
        // activity is already gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CoreActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                getActivity().finish();
            }
        }, 200L);
    }

    @Override
    public void refreshOptions() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showOptions(CommentOptionListP listBean) {
        if (listBean == null) {
            return;
        }
        if (listBean.getUser() != null) {
            User user = listBean.getUser();
            imageLoader.displayImageWithDefault(user.getAvatar_url(), avatarView, R.mipmap.icon_default_avatar);
            setText(R.id.tv_nickname, user.getShowName());
            // The follow button is selected when the user is already followed, which matches
            // onFollowSuccess and onUnfollowSuccess.
            setSelected(R.id.tv_follow, user.isFollowing());
        }
        // The diamond amount is concatenated with the localized suffix, e.g. 120 followed by the
        // diamonds string.
        setText(R.id.tv_consume_diamonds, listBean.getAmount_diamond() + getString(R.string.diamonds));
        String showDuration = TimeFormatter.formatDuration(listBean.getDuration());
        setText(R.id.tv_chat_duration, showDuration);
    }

    public AnchorEvaluateWidgetKiwi(Context context) {
        super(context);
    }

    public AnchorEvaluateWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorEvaluateWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
