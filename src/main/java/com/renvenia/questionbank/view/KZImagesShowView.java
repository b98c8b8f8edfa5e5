/*
 * A banner that pages through images in a ViewPager, with a row of dots below it.
 * initDataViewHolder creates an image view per entry, loaded through Glide, and one dot per entry.
 * The adapter hands out those views, and each page change clicks the matching dot, which lights it
 * and dims the previously lit one through lastSelectedIndex. In infinite mode the adapter reports
 * Integer.MAX_VALUE pages and maps each position back by modulo. openAutoScroll turns infinite
 * mode on and posts a runnable that moves forward one page every 3000 ms, and closeAutoScroll
 * stops it and restores the saved mode. The banner is always as wide as the screen and imageScale
 * times as tall.
 */
package com.renvenia.questionbank.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

// banner 自定义banner进行展示
public class KZImagesShowView extends RelativeLayout{
    private ViewPager imagesView;
    private LinearLayout tagContainer;
    private List<TagView> tags = new ArrayList<>();
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Index into tags of the lit dot, or -1 before any dot has been selected.
     */
    private int  lastSelectedIndex = -1;
    private KZAdapter kzAdapter = new KZAdapter();
    private float imageScale = 1f;
    private Context context;
    /**
     * Static, so setting it changes every instance of the banner at once.
     */
    private static boolean isOpenThumbMode;

    public KZImagesShowView(Context context) {
        super(context);
        initViews(null,context);
    }

    public KZImagesShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs,context);
    }

    public KZImagesShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs,context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KZImagesShowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs,context);
    }

    public static void setOpenThumbMode(boolean isOpenThumbMode) {
        KZImagesShowView.isOpenThumbMode = isOpenThumbMode;


    }

    private void initViews(AttributeSet attrs, Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.view_kz_images_show,this,true);
        // In the layout editor the pager gets no adapter or listener. onMeasure returns early for
        // the same case, so it never touches the pager there.
        if (isInEditMode()){
            return;
        }
        imagesView = (ViewPager)findViewById(R.id.imagesView);
        tagContainer = (LinearLayout)findViewById(R.id.tagContainer);
        //设置适配器
        imagesView.setAdapter(kzAdapter);
        imagesView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换viewPager item的时候
                if (imageViews.size()>1&&isInfiniteScroll){
                    {
                        // Pager positions run far past the image count in infinite mode, so they
                        // are folded onto dot indices. Example: three images, position 7 → 7 % 3 =
                        // 1, the second dot. With two images there are four pages, and position 5
                        // → 1.
                        int newPosition = (position)%tags.size();
                        if (newPosition != position){
                            //set new position
                            position = newPosition;
                        }
                    }
                }
                // Clicking the dot runs TagView's listener, which dims the previous dot and lights
                // this one. This keeps the indicator in step with swipes and auto-scroll.
                tags.get(position).performClick();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (attrs!=null){
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.KZImageShow);
            imageScale = typedArray.getFloat(0,imageScale);
            typedArray.recycle();
        }
    }

    /**
     * Resumes auto-scroll only if it was started before, because the handler is created only in
     * openAutoScroll.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (handler != null) {
            handler.removeCallbacks(runnableAutoScroll);
            handler.postDelayed(runnableAutoScroll, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending step so the runnable stops while the view is off screen.
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacks(runnableAutoScroll);
        }
        Log.d("this_test","this is "+ System.currentTimeMillis());
    }

    /**
     * Null until openAutoScroll first runs. It runs on the main looper, so page changes happen on
     * the UI thread.
     */
    Handler handler;
    Runnable runnableAutoScroll = new Runnable() {
        @Override
        public void run() {
            // In infinite mode the count is Integer.MAX_VALUE, so this almost always advances and
            // reschedules. In finite mode, reaching the last page stops auto-scroll.
            if (imagesView.getCurrentItem() < imagesView.getAdapter().getCount() - 1) {
                imagesView.setCurrentItem(imagesView.getCurrentItem() + 1);
                openAutoScroll();
            } else {
                closeAutoScroll();
            }
        }
    };

    /**
     * Saves the current infinite setting, switches infinite mode on, and creates the handler
     * lazily before scheduling the next step.
     */
    public void openAutoScroll() {
        isInfiniteScroll_backup = isInfiniteScroll;
        setInfiniteScroll(true);
        if (handler == null) {
            handler = new Handler(getContext().getMainLooper());
        }
        // Removing first keeps at most one step pending, however often this is called.
        handler.removeCallbacks(runnableAutoScroll);
        handler.postDelayed(runnableAutoScroll, 3000);
    }

    /**
     * With no handler, auto-scroll never started, so nothing is restored.
     */
    public void closeAutoScroll() {
        if (handler != null) {
            handler.removeCallbacks(runnableAutoScroll);
            setInfiniteScroll(isInfiniteScroll_backup);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // The width spec is ignored: the measured size is always the screen width by that width
        // times imageScale. Example: a 1080 px screen with scale 0.5 gives 1080 × 540.
        int deviceWidth = DeviceUtil.getScreenWidth(context);
        int height = (int) (deviceWidth*imageScale);

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, modeHeight));
        setMeasuredDimension(deviceWidth,height);
        if (isInEditMode()){
            return;
        }
        // These params are written after super.onMeasure has already measured the pager, so they
        // take effect on the following measure pass.
        imagesView.getLayoutParams().height = height;
        imagesView.getLayoutParams().width = deviceWidth;

    }

    private class KZAdapter extends PagerAdapter{
        /**
         * Replaced by setImageViews with the outer list itself, so the size checks here and in the
         * page listener see the same images.
         */
        private List<ImageView> imageViews = new ArrayList<>();

        public void setImageViews(List<ImageView> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            // Infinite paging needs more than one image; a single image pages normally. Without
            // it, the pages are the images, one per dot.
            if (imageViews.size()>1&&isInfiniteScroll){
                return  Integer.MAX_VALUE;
            }
            // In finite mode there is one page per dot. For two images that is 2, although four
            // views exist.
            return tags.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // In infinite mode each view serves many positions, so it is not removed here.
            // instantiateItem detaches it from its old parent when it is needed again.
            if (imageViews.size()>1&&isInfiniteScroll){
                return;
            }
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (imageViews.size()>1&&isInfiniteScroll){
                // Maps the position onto the view list. Example: three views, position 7 → view 1.
                // Finite positions are used as they are.
                position = (position) % imageViews.size();
            }

            // With no images, no view is added and null is returned as the page key.
            if (imageViews.size()==0){
                return null;
            }
            View view = imageViews.get(position);
            //无限滚动时同一个view会被复用，先从原父容器移除
            if (imageViews.size()>1&&isInfiniteScroll&&view!=null){
                if (view.getParent()!=null){
                    if (view.getParent() instanceof ViewGroup){
                        ((ViewGroup)view.getParent()).removeView(view);
                    }
                }
            }

            container.addView(view);
            return  view;
        }
    }


    /**
     * Wraps each URI in a holder without a click listener.
     */
    public void initData(List<String> data){
        List<ViewHolder> dataList = new ArrayList<>();
        for (String each:data){
            dataList.add(new ViewHolder(each,null));
        }
        initDataViewHolder(dataList);
    }

    public void initDataViewHolder(List<ViewHolder> dataList){
        //每次添加清除数据
        tagContainer.removeAllViews();
        tags.clear();
        imageViews.clear();

        // In infinite mode both neighbours of a page are the other image when there are two, and
        // one view can't stand on both sides, so two images get a second pair of pages.
        int pages = dataList.size() == 2 ? 4 : dataList.size();
        for (int i = 0; i < pages; i++) {
            KZScaleImageView imageView = new KZScaleImageView(getContext());
            imageView.setImageScale(1,imageScale,true);
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
            if (isOpenThumbMode){
                // i % size reuses the data, so with two images the four pages show images 0, 1, 0,
                // 1.
                Glide.with(getContext().getApplicationContext()).load(new DsImage(dataList.get(i % dataList.size()).uri)).error(R.mipmap.home_banner).into(imageView);
            }else {
                Glide.with(getContext().getApplicationContext()).load(new DsImage(dataList.get(i % dataList.size()).uri)).error(R.mipmap.home_banner).into(imageView);
            }

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Each image keeps its entry's click listener, and the extra views for two images
            // share them.
            if (dataList.get(i % dataList.size()).getOnClickListener()!=null){
                imageView.setOnClickListener(dataList.get(i % dataList.size()).getOnClickListener());
            }

            imageViews.add(imageView);


            // Dots are created only for the real entries, so the dot count always equals the entry
            // count.
            if (i < dataList.size()) {
                tags.add(new TagView(getContext()));
                tagContainer.addView(tags.get(i));
            }
        }
        // The adapter is given this same list, and the notify call makes the pager ask for new
        // views.
        kzAdapter.setImageViews(imageViews);
        kzAdapter.notifyDataSetChanged();
        // Lighting the first dot also sets lastSelectedIndex to 0. With empty data there are no
        // dots and nothing is lit.
        if (dataList.size()>0){
            tags.get(0).select();
            if (imageViews.size() == 0) {
                tags.get(0).setVisibility(GONE);
            } else {
                tags.get(0).setVisibility(VISIBLE);
            }
        }
    }

    public static  class ViewHolder{
        private String uri;
        private OnClickListener onClickListener;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public OnClickListener getOnClickListener() {
            return onClickListener;
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public ViewHolder(String uri, OnClickListener onClickListener) {
            this.uri = uri;
            this.onClickListener = onClickListener;
        }

        public ViewHolder() {
        }
    }

    /**
     * A round page indicator, 10 sp square with 4 sp margins, painted white when lit and light
     * gray when not.
     */
    private class TagView extends AppCompatTextView{
        private Paint paint = new Paint();
        @ColorInt
        private int selectedColor = Color.WHITE;
        @ColorInt
        private int normalColor = Color.parseColor("#CFCFCF");
        private boolean isSelected;

        public TagView(Context context) {
            super(context);

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bounds check guards against a stale index left over after the dots were
                    // rebuilt with fewer entries.
                    if (tags.size()>lastSelectedIndex&&lastSelectedIndex>-1){
                        tags.get(lastSelectedIndex).selectNull();
                    }
                    select();
                }
            });

            paint.setAntiAlias(true);
            setHeight(DeviceUtil.sp2px(getContext(),10));
            setWidth(DeviceUtil.sp2px(getContext(),10));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int size = DeviceUtil.sp2px(getContext(),4);
            layoutParams.setMargins(size,size,size,size);
            setLayoutParams(layoutParams);
            selectNull();


        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int height = getMeasuredHeight();
            int with = getMeasuredWidth();
            int middleWidth = with/2;
            int middleHeight = height/2;
            // The radius is half the larger side. The view is square, so the circle fills it.
            canvas.drawCircle(middleWidth,middleHeight,with>height? middleWidth:middleHeight,paint);
        }

        /**
         * Reports the dot's own lit state instead of View's selected state.
         */
        @Override
        public boolean isSelected() {
            return isSelected;
        }

        private void select(){
            isSelected = true;
            // The dot's position in tags is recorded so the next selection can dim this one.
            lastSelectedIndex = tags.indexOf(this);
            paint.setColor(selectedColor);
            postInvalidate();
        }

        private void  selectNull(){
            isSelected = false;
            paint.setColor(normalColor);
            postInvalidate();
        }
    }

    private boolean isInfiniteScroll_backup = false;
    /**
     * Read by the adapter and the page listener. setInfiniteScroll also notifies the adapter.
     */
    private boolean isInfiniteScroll = false;
    /**
     * The adapter count switches between Integer.MAX_VALUE and the dot count, so the pager must be
     * told.
     */
    public void setInfiniteScroll(boolean isInfiniteScroll) {
        this.isInfiniteScroll = isInfiniteScroll;
        kzAdapter.notifyDataSetChanged();
    }

    public float getImageScale() {
        return imageScale;
    }

    /**
     * Used when initDataViewHolder next builds images and on the next measure. It does not request
     * a layout itself.
     */
    public void setImageScale(float imageScale) {
        this.imageScale = imageScale;
    }

}
