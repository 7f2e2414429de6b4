/*
 * Feeds a vertical RecyclerView with a mixed home feed built from three lists: an optional header
 * row, video rows and picture rows for albums. The header row holds a banner carousel and a
 * horizontal topic strip. getAdapterCount sizes the feed and getItemViewType picks a row kind by
 * position. onBindViewHolder maps that position back to an index into videoList or albumList. All
 * three assume one layout: each video row starts a block of nine rows, followed by up to eight
 * album rows, and everything shifts down by one when a banner row exists. Banner taps go to the
 * OnClickItemlistener set through setOnClickItemlistener, while video and album taps open detail
 * activities directly.
 */
package com.evredor.mate.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evredor.R;
import com.evredor.activity.feed.FeedTopicsActivity;
import com.evredor.mate.CurriculumRecommendDetailActivity;
import com.evredor.mate.MateCurriculumDetailActivity;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.mate.entity.TopicsEntity;
import com.evredor.mate.view.MateVideoPlayer;
import com.evredor.review.model.MateIndexEntity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.utils.TimeUtils;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MateHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType; onCreateViewHolder inflates the banner layout for any
     * value that is neither TYPE_VIDEO nor TYPE_PIC.
     */
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_PIC = 2;
    private static final int TYPE_BANNER = 3;
    private Context context;
    private List<MateRecommendEntity.DataDTO.ListDTO> videoList;
    private List<MateRecommendEntity.DataDTO.ListDTO> albumList;
    private List<MateIndexEntity.DataDTO.BannersDTO> bannersDTOS;
    private List<TopicsEntity> topicsEntities;
    /**
     * Replaced by a new instance every time the banner row is bound.
     */
    private MateIdeaAdapter mateIdeaAdapter;
    private RequestOptions options;
    private OnClickItemlistener onClickItemlistener;

    private int viewWidth;

    /**
     * The lists are stored as given, not copied, so the adapter reads the caller's lists;
     * bannersDTOS, videoList and albumList must be non-null because size() is called on each while
     * counting and typing rows.
     */
    public MateHomeAdapter(Context context, int viewWidth, List<MateRecommendEntity.DataDTO.ListDTO> videoList, List<MateRecommendEntity.DataDTO.ListDTO> albumList, List<MateIndexEntity.DataDTO.BannersDTO> bannersDTOS, List<TopicsEntity> topicsEntities) {
        this.context = context;
        this.viewWidth = viewWidth;
        this.videoList = videoList;
        this.albumList = albumList;
        this.bannersDTOS = bannersDTOS;
        this.topicsEntities = topicsEntities;
        initRequestOptions();
    }

    private void initRequestOptions() {
        options = new RequestOptions()
                .placeholder(R.color.light_gray)
                .centerCrop();
    }

    @Override
    public int getItemViewType(int position) {

        // With a banner, row 0 is the banner and video rows sit at positions 1, 10, 19 and so on,
        // one per nine-row block, while position / 9 stays below the video count; with two videos,
        // position 10 (10 / 9 = 1, 10 % 9 = 1) is a video but 19 (19 / 9 = 2) falls back to a
        // picture.
        if (bannersDTOS.size() > 0) {
            if (position == 0) {
                return TYPE_BANNER;
            } else {
                if (videoList.size() != 0) {
                    if (position == 1) {
                        return TYPE_VIDEO;
                    }
                    if ((position / 9) < videoList.size()) {
                        if (position % 9 - 1 == 0) {
                            return TYPE_VIDEO;
                        } else {
                            return TYPE_PIC;
                        }
                    } else {
                        return TYPE_PIC;
                    }
                }
                return TYPE_PIC;
            }
        } else {
            // Without a banner, video rows sit at 0, 9, 18 and so on; the (position / 9) + 1 <=
            // size check stops once every video is placed, so with one video position 9 gives 2 <=
            // 1, false, and becomes a picture.
            if (videoList.size() != 0) {
                if (position == 0) {
                    return TYPE_VIDEO;
                }
                if ((position / 9) + 1 <= videoList.size()) {
                    if (position % 9 == 0) {
                        return TYPE_VIDEO;
                    } else {
                        return TYPE_PIC;
                    }
                } else {
                    return TYPE_PIC;
                }
            }

            return TYPE_PIC;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mate_video, parent, false);
            return new VideoViewHolder(createView);
        } else if (viewType == TYPE_PIC) {
            View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mate_pic, parent, false);
            return new PicViewHolder(createView);
        } else {
            View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mate_banner, parent, false);
            return new BannerViewHolder(createView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            if (videoList.size() == 0) return;
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            MateRecommendEntity.DataDTO.ListDTO videoEntity = null;
            MateRecommendEntity.DataDTO.ListDTO.ContentInfoDTO contentInfo = null;
            int realPosition = 0;

            // A video row is the first row of its nine-row block, so position / 9 is its video
            // index both with a banner (positions 1 and 10 give 0 and 1) and without one (0 and 9
            // give 0 and 1).
            if (position < 9) {
                realPosition = 0;
            } else {
                realPosition = position / 9;
            }
            videoEntity = videoList.get(realPosition);
            contentInfo = videoEntity.getContent_info();
            // The font is loaded from assets again on every bind.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "GoogleSans_Bold.ttf");
            videoViewHolder.tvVideoTitle.setTypeface(typeface);
            videoViewHolder.tvVideoTitle.setText(videoEntity.getTitle());
            if (contentInfo != null) {
                videoViewHolder.tvVideoTime.setText(TimeUtils.getMediaTime(contentInfo.getMedia_time()));
                videoViewHolder.videoPlayer.setUp(contentInfo.getMedia_url(), Jzvd.SCREEN_WINDOW_LIST);
                // Appends a fixed-size thumbnail query, 640 by 512, to the cover URL.
                String cover_url = videoEntity.getCover() + "?imageView2/1/w/640/h/512";

                ImageLoader.showThumbnail(context, cover_url, videoViewHolder.videoPlayer.thumbImageView, false);
                videoViewHolder.videoPlayer.initPlayer(!videoEntity.isPlayPower(), videoEntity);
            } else {
                videoViewHolder.videoPlayer.initPlayer(false, videoEntity);
            }

            // Copied into an effectively final local so the click lambda can capture it.
            MateRecommendEntity.DataDTO.ListDTO finalVideoEntity = videoEntity;

            // The player's current playback position is read at tap time and passed on to the
            // detail page.
            videoViewHolder.rlParent.setOnClickListener(view -> {
                intentToAlbumPage(finalVideoEntity, videoViewHolder.videoPlayer.getCurrDuration());
            });
        } else if (holder instanceof PicViewHolder) {
            PicViewHolder picViewHolder = (PicViewHolder) holder;
            // Rows are typed TYPE_PIC by position alone, so this keeps a bind from indexing an
            // empty album list.
            if (albumList.size() == 0) return;
            MateRecommendEntity.DataDTO.ListDTO albumEntity = null;
            int realPosition = 0;
            // The album index is the position minus the banner row and every video row at or
            // before it.
            if (bannersDTOS.size() > 0) {
                if (videoList.size() > 0) {
                    if (position <= 9) {
                        // With banner and videos, positions 2 to 9 follow the banner and the first
                        // video and map to albums 0 to 7.
                        realPosition = position - 2;
                    } else {
                        // index counts video rows at or before this position: positions 10 to 18
                        // give 2, so position 11 maps to 11 - 2 - 1 = 8; once index passes the
                        // video count, only videoList.size() video rows are subtracted.
                        int index = 1 + ((position - 1) / 9);
                        if (index <= videoList.size()) {
                            realPosition = position - index - 1;
                        } else {
                            realPosition = position - videoList.size() - 1;
                        }
                    }
                    albumEntity = albumList.get(realPosition);
                } else {
                    realPosition = position - 1;
                    albumEntity = albumList.get(realPosition);
                }
            } else {
                if (videoList.size() > 0) {
                    // Without a banner, positions 1 to 8 follow the first video and map to albums
                    // 0 to 7; from 9 on, index = 1 + position / 9, so position 10 gives 2 and
                    // album 8.
                    if (position < 9) {
                        realPosition = position - 1;
                    } else {
                        int index = 1 + (position / 9);
                        if (index <= videoList.size()) {
                            realPosition = position - index;
                        } else {
                            realPosition = position - videoList.size();
                        }
                    }
                    albumEntity = albumList.get(realPosition);
                } else {
                    albumEntity = albumList.get(position);
                }
            }
            MateRecommendEntity.DataDTO.ListDTO.ContentInfoDTO contentInfo = albumEntity.getContent_info();
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "GoogleSans_Bold.ttf");
            picViewHolder.tvTitle.setTypeface(typeface);
            picViewHolder.tvTitle.setText(albumEntity.getTitle());
            String cover_url = albumEntity.getCover() + "?imageView2/1/w/640/h/512";
            ImageLoader.showThumbnail(context, cover_url, picViewHolder.ivPic, false);
            // The time label is set only when content info is present.
            if (contentInfo != null) {
                String mediaTime = TimeUtils.getMediaTime(contentInfo.getMedia_time());
                picViewHolder.tvTime.setText(mediaTime);
            }
            MateRecommendEntity.DataDTO.ListDTO finalAlbumEntity = albumEntity;
            picViewHolder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickCheckUtils.isFastClick(500))
                        return;
                    // Album entries open MateCurriculumDetailActivity and others
                    // CurriculumRecommendDetailActivity; unlike a video row, no playback position
                    // is passed.
                    if (finalAlbumEntity != null && finalAlbumEntity.isIs_album()) {
                        MateCurriculumDetailActivity.newIntence(context, finalAlbumEntity);
                    } else {
                        CurriculumRecommendDetailActivity.newIntence(context, finalAlbumEntity);
                    }
                }
            });
        } else if (holder instanceof BannerViewHolder) {
            if (bannersDTOS.size() == 0) return;
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

            LinearLayoutManager manager = new LinearLayoutManager(context);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerViewHolder.banner.getLayoutParams();
            // The banner is the screen width minus a dp16 margin on each side, with 0.41 of that
            // as its height; a 1080 px screen with a 48 px margin gives 984 by 403.
            layoutParams.width = DensityUtils.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.dp16) * 2;
            layoutParams.height = (int) (layoutParams.width * 0.41);
            //设置图片加载器
            bannerViewHolder.banner.setImageLoader(new GlideImageLoader());
            //设置banner动画效果
            bannerViewHolder.banner.setBannerAnimation(Transformer.Default);

            //设置是否自动轮播（不设置则默认自动）
            bannerViewHolder.banner.isAutoPlay(true);
            //设置轮播时间
            bannerViewHolder.banner.setDelayTime(4000);
            //设置指示器位置（当banner模式中有指示器时）
            bannerViewHolder.banner.setIndicatorGravity(6);
            bannerViewHolder.bannerCard.setVisibility(View.VISIBLE);
            List<String> imageUrls = new ArrayList<>();

            // Only the image URLs go to the banner; its click callback reports an index, which the
            // listener owner maps back to bannersDTOS.
            int size = bannersDTOS.size();
            for (int i = 0; i < size; i++) {
                imageUrls.add(bannersDTOS.get(i).getImage_url());
            }
            bannerViewHolder.banner.setImages(imageUrls);
            bannerViewHolder.banner.start();

            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            bannerViewHolder.rvList.setLayoutManager(manager);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "GoogleSans_Bold.ttf");
            bannerViewHolder.tvIdeaTitle.setTypeface(typeface);
            // A fresh MateIdeaAdapter over topicsEntities is built on each bind of this row, so
            // topicsEntities must be non-null too.
            mateIdeaAdapter = new MateIdeaAdapter(context, topicsEntities);
            bannerViewHolder.rvList.setAdapter(mateIdeaAdapter);
            Glide.with(context).load(R.drawable.icon_flag).into(bannerViewHolder.ivIdeaGif);

            bannerViewHolder.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickCheckUtils.isFastClick(400)) {
                        return;
                    }
                    // Opens the topics screen with isJustView set to true.
                    Intent intent = new Intent(context, FeedTopicsActivity.class);
                    intent.putExtra("isJustView", true);
                    context.startActivity(intent);
                }
            });
            // A tap is first debounced, then checked for network, which shows a toast and stops
            // when offline; only then is the listener called with the banner index, and nothing
            // happens if none was set.
            bannerViewHolder.banner.setOnBannerListener(bannerPosition -> {
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                if (!NetUtil.isNetworkOk(context)) {
                    CustomToast.showBlackToast(context.getResources().getString(R.string.network_failed));
                    return;
                }
                if (null != onClickItemlistener) {
                    onClickItemlistener.onBannerClickListener(bannerPosition);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return getAdapterCount();
    }

    /**
     * The total is the banner row (0 or 1), plus all albums, plus video rows. Video rows number 1
     * + (albums - 1) / 8, but no more than the video count.
     */
    private int getAdapterCount() {
        int adapterCount = 0;
        int bannerCount = 0;

        if (bannersDTOS.size() > 0) {
            bannerCount = 1;
        } else {
            bannerCount = 0;
        }

        if (videoList.size() > 0) {
            // With 16 albums this gives 1 + 15 / 8 = 2 video rows, 18 rows without a banner
            // (video, 8 albums, video, 8 albums); zero albums still gives one video row.
            int viewCount = 1 + Math.max(albumList.size() - 1, 0) / 8;
            if (viewCount <= videoList.size()) {
                adapterCount += albumList.size();
                adapterCount += viewCount;
            } else {
                adapterCount += albumList.size();
                adapterCount += videoList.size();
            }
        } else {
            adapterCount += albumList.size();

        }
        adapterCount += bannerCount;
        return adapterCount;
    }

    public void setOnClickItemlistener(OnClickItemlistener onClickItemlistener) {
        this.onClickItemlistener = onClickItemlistener;
    }

    /**
     * Receives the index of the tapped banner image.
     */
    public interface OnClickItemlistener {
        void onBannerClickListener(int position);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rlParent;
        public MateVideoPlayer videoPlayer;
        public TextView tvVideoTime;
        public TextView tvVideoTitle;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            rlParent = itemView.findViewById(R.id.rl_parent);
            tvVideoTime = itemView.findViewById(R.id.tv_video_time);
            tvVideoTitle = itemView.findViewById(R.id.tv_video_title);
            videoPlayer = itemView.findViewById(R.id.videoPlayer);
            // Turns off the player library's static progress-saving flag; being static, it covers
            // every Jzvd player, not only this row.
            Jzvd.SAVE_PROGRESS = false;
        }
    }

    public class PicViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlParent;
        public ImageView ivPic;
        public TextView tvTitle;
        public TextView tvTime;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            rlParent = itemView.findViewById(R.id.rl_parent);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        CardView bannerCard;
        Banner banner;
        RecyclerView rvList;
        RelativeLayout rlIdea;
        TextView tvRight;
        ImageView ivIdeaGif;
        TextView tvIdeaTitle;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerCard = itemView.findViewById(R.id.banner_card);
            banner = itemView.findViewById(R.id.banner);
            rvList = itemView.findViewById(R.id.rv_list);
            rlIdea = itemView.findViewById(R.id.rl_idea);
            tvRight = itemView.findViewById(R.id.tv_right);
            ivIdeaGif = itemView.findViewById(R.id.iv_idea_gif);
            tvIdeaTitle = itemView.findViewById(R.id.tv_idea_title);
        }
    }

    //自定义的图片加载器
    public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.img_chapter_bg)
                    .error(R.drawable.img_chapter_bg);
            Glide.with(context)
                    .load(path)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * Used by video rows: debounce, send a tracking event with the title, course type and a fixed
     * source label, then open the album or recommend detail page with the playback position.
     */
    private void intentToAlbumPage(MateRecommendEntity.DataDTO.ListDTO recommendEntity, long currDuration) {

        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        HashMap map = new HashMap<>();
        map.put("discover_course", recommendEntity.getTitle());
        map.put("course_type", "" + recommendEntity.getCourse_type());
        map.put("from", "mate首页");
        AppTrackUtils.uploadPageAction(context, "MyStudy_District_ReminderTime", map);
        if (recommendEntity != null && recommendEntity.isIs_album()) {
            MateCurriculumDetailActivity.newIntence(context, recommendEntity, currDuration);
        } else {
            CurriculumRecommendDetailActivity.newIntence(context, recommendEntity, currDuration);
        }
        return;
    }
}
