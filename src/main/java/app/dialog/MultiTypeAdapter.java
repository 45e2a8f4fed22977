/*
 * Drives one RecyclerView adapter for eight row kinds, chosen by type. Type 0 shows titles,
 * subtexts and icons, type 1 CaseRecord rows, type 2 saved file names, type 3 SheetInfo rows, type
 * 4 CategoryItem rows, type 5 Comment rows, and types 6 and 7 MediaItem rows. The constructors
 * place the row list, the context, an inflater or the helper objects into the five shared Object
 * fields. What each field holds differs by type, and getItemCount, onCreateViewHolder and
 * onBindViewHolder each switch on type and cast those fields the same way. Clicks are handed to
 * listener objects that receive this adapter plus a mode number.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.Helpers;

import app.actions.NoticeClickListener;
import app.cases.CaseRecord;
import app.handlers.OwnerViewHolder;
import app.handlers.PdfItemClickListener;
import app.handlers.ReportViewHolder;
import app.handlers.SheetInfo;

import app.listeners.RemarksClickListener;
import app.models.Comment;
import app.models.CategoryItem;
import app.models.MediaItem;
import app.settings.AppPreferences;
import app.hearing.CaseViewHolder;
import app.callback.ClickAction;
import app.feed.CommentClickListener;
import app.feed.CommentViewHolder;
import app.feed.ImageViewHolder;
import app.feed.PhotoViewHolder;
import app.feed.CategoryViewHolder;
import utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.Lite_DagerTathya;
import prinevex.banglarbhumi.jomi.rsappservices.com.litemapver.SavedFiles;

/**
 * RecyclerView adapter whose row layout and binding depend on the type given at construction.
 */

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction; every switch in this class treats 7 as its default branch.
     */
    public final int type;
    /**
     * Holds the rows for types 3 to 7, the Context for types 1 and 2, and the subtext array for
     * type 0; resetItems replaces it.
     */
    public Object data;
    /**
     * Holds the row list for types 1 and 2, the titles for type 0, the LayoutInflater for type 3
     * and the Context for types 4 to 7.
     */
    public final Object source;
    /**
     * Holds the icons for type 0, the file names for type 2 and the remarks list for type 3; for
     * type 1 it starts empty and then holds the case number of the row bound last.
     */
    public  Object extra;
    /**
     * Holds a VideoControlsView, SavedFiles, Lite_DagerTathya or AppPreferences depending on type;
     * dismissProgress reads it as a ProgressDialog and clears it.
     */
    public  Object host;

    /**
     * Types 4 to 7 keep the list in data, the context in source and an AppPreferences in host. Any
     * other type swaps the first two: the context goes in data and the list in source, which is
     * how getItemCount() and onCreateViewHolder() read type 1.
     */
    public MultiTypeAdapter(Context context, List images, int optionType) {
        this.type =optionType;
        switch (optionType) {
            case 4:
                data = images;
                source = context;
                // This AppPreferences supplies the base URL for image paths and, for type 5, the
                // login state and user id.
                host=new AppPreferences(context, 1);
                break;
            case 5:
                data = images;
                source = context;
                host=new AppPreferences(context, 1);
                break;
            case 6:
                data = images;
                source = context;
                host=new AppPreferences(context, 1);
                break;
            case 7:
                data = images;
                source = context;
                host=new AppPreferences(context, 1);
                break;
            default:
                extra="";
                data=context;
                source=images;
                break;
        }
    }

    /**
     * For type 0, data starts as an all-null array as long as titles, so every subtext stays
     * hidden until setItem fills it; icons needs at least titles.length entries, because binding
     * indexes it by position.
     */
    public MultiTypeAdapter(VideoControlsView player, String[] titles, Drawable[] icons) {
        this.type =0;
        host=player;
        source=titles;
        data = new String[titles.length];
        extra=icons;

    }

    /**
     * Type 2: files may be null, and getItemCount() then reports zero rows. sizes needs one
     * underscore-separated name per row, because binding parses extra by position.
     */
    public MultiTypeAdapter(SavedFiles file_pdf, ArrayList files, ArrayList<String> sizes, Context c) {
        this.type =2;
        host=file_pdf;
        source=files;
        data=c;
        extra = sizes;
    }

    public MultiTypeAdapter(Lite_DagerTathya daagertathya, ArrayList<SheetInfo> Sheetlisting, ArrayList remarkslisting) {
        this.type =3;
        host=daagertathya;
        // LayoutInflater.from needs a Context, so daagertathya must be one; the same inflater
        // serves every row.
        source= LayoutInflater.from(daagertathya);
        data=Sheetlisting;
        extra=remarkslisting;
    }



    @Override
    public final long getItemId(int position) {
       // Only type 0 reports stable ids, each equal to its position; other types return -1, the
       // RecyclerView value for no id.
       switch (this.type){
           case 0:
               return position;
           default:
               return -1;

       }
    }

    @Override
    public final int getItemCount() {
        // Each type counts rows in the field its constructor filled. Type 0 counts titles, so its
        // subtext and icon arrays must be at least that long.
        switch (this.type){
            case 0:
                return ((String[])source).length;
            case 1:
                return ((List<CaseRecord>)source).size();
            case 2:
                return (((ArrayList)source) == null) ? 0 : ((ArrayList)source).size();
            case 3:
                return ((ArrayList<SheetInfo>)data).size();
            case 4:
                return ((List<CategoryItem>)data).size();
            case 5:
                return ((List<Comment>)data).size();
            case 6:
                return ((List<MediaItem>)data).size();
            default:
                return ((List<MediaItem>)data).size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates through the VideoControlsView's context, type 3 with its stored
        // inflater, type 1 from the context in data, and the rest through Helpers.inflate with the
        // parent.
        switch (this.type){
            case 0:
                View view =
                        LayoutInflater.from(((VideoControlsView)host).getContext())
                                .inflate(R.layout.exo_styled_settings_list_item, parent, false);
                return new SettingsViewHolder(((VideoControlsView)host), view);
            case 1:
                // This row is inflated with no parent, so the layout parameters on its XML root
                // are not applied.
                return new CaseViewHolder(LayoutInflater.from(((Context)data)).inflate(R.layout.case_status_row, null));
            case 2:
                // The holder receives the context, the file list and the name list, the same
                // objects that binding reads for type 2.
                return new ReportViewHolder(
                        Helpers.inflate(parent, R.layout.contactholders_new, parent, false),
                        (Context)data, (ArrayList)source, (ArrayList)extra);
            case 3:
                return new OwnerViewHolder((((LayoutInflater)source).inflate(R.layout.dagertathya_container, parent, false)));
            case 4:
                View view_c_view = Helpers.inflate(parent,R.layout.wbtothya_item_category, parent, false);
                return new CategoryViewHolder(view_c_view);
            case 5:
                View v2 = Helpers.inflate(parent, R.layout.wbtothya_item_comment, parent, false);
                return new CommentViewHolder(v2);
            case 6:
                View view_image_view = Helpers.inflate(parent,R.layout.wbtothya_item_image_detail, parent, false);
                return new ImageViewHolder(view_image_view);
            default:
                View view_photo_view = Helpers.inflate(parent, R.layout.wbtothya_item_image_slider, parent, false);
                return new PhotoViewHolder(view_photo_view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // cacheStrategy is passed to every image load below, for types 4 to 7.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        switch (this.type){
            case 0:
                SettingsViewHolder h = (SettingsViewHolder) holder;
                String mainText = ((String[])source)[position];
                h.mainText.setText(mainText);
                // A null subtext or icon hides its view, so a recycled row never shows another
                // row's values.
                String subText = ((String[])data)[position];
                if (subText == null) {
                    h.subText.setVisibility(View.GONE);
                } else {
                    h.subText.setText(subText);
                    h.subText.setVisibility(View.VISIBLE);
                }
                Drawable iconImage = ((Drawable[])extra)[position];
                if (iconImage == null) {
                    h.iconView.setVisibility(View.GONE);
                } else {
                    h.iconView.setImageDrawable(iconImage);
                    h.iconView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                CaseViewHolder caseViewHolder = (CaseViewHolder) holder;
                CaseRecord item = ((List<CaseRecord>)source).get(position);
                // set case number
                caseViewHolder.caseNo.setText(item.caseNo);
                caseViewHolder.caseDate.setText(item.caseDate);
                caseViewHolder.applicantName.setText(item.applicantName);
                caseViewHolder.applicantAddress.setText(item.applicantAddress);
                caseViewHolder.caseStatus.setText(item.caseStatus);
                caseViewHolder.hearingVenue.setText("BL&LRO OFFICE,"+item.officeName);
                caseViewHolder.hearingDateTime.setText(item.hearingDateTime);
                extra=item.caseNo;
                String judgement_cond = item.judgementCode;
                // Only judgement codes 03 and 04, compared ignoring case, show the notice area and
                // get a NoticeClickListener in mode 1 for this case.
                if (judgement_cond.equalsIgnoreCase("03") || judgement_cond.equalsIgnoreCase("04")) {
                    caseViewHolder.downloadNoticeLayout.setVisibility(View.VISIBLE);
                    NoticeClickListener judge = new NoticeClickListener(this,1, item);
                    caseViewHolder.downloadPdfButton.setOnClickListener(judge);
                } else {
                    // A recycled holder drops the download area and listener of its previous case.
                    caseViewHolder.downloadNoticeLayout.setVisibility(View.GONE);
                    caseViewHolder.downloadPdfButton.setOnClickListener(null);
                }
                break;
            case 2:
                ReportViewHolder report = (ReportViewHolder)holder;
                // The row's name comes from extra at the same position as its file in source, and
                // it is also printed to standard output.
                String buttpath =  (String) ((ArrayList)extra).get(position);
                System.out.println(buttpath);
                String imageurl;
                String plot_name_txt;
                // Names containing mouzamap split on underscores: A_B_C_12_mouzamap.pdf shows
                // Dist:- A, Block:- B, C on the mouza line and plot 12, with an empty plot-name
                // line.
                if (buttpath.contains("mouzamap")) {
                    // A name with fewer than four parts stops at the first missing index; texts
                    // set before that point stay, and the rest keep their previous contents.
                    try {
                        final String[] plotname = buttpath.split("_");
                        int plotlength = plotname.length;
                        report.distText.setText("Dist:- " + plotname[0]);
                        report.blockText.setText("Block:- " + plotname[1]);
                        report.mouzaText.setText("\u09ae\u09cc\u099c\u09be:- " + plotname[2]);
                        String pltnumb = (plotname[3]);
                        report.plotNoText.setText(pltnumb);
                        report.plotNameText.setText("");
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        imageurl = buttpath;
                        String[] plotname = imageurl.split("_");
                        String pltnumb;
                        int plotlength = plotname.length;
                        // Six parts mean the plot number is split over parts 3 and 4.
                        // D_B_M_10_2_1.pdf gives plot 10/2, while the five-part D_B_M_10_1.pdf
                        // gives 10.
                        if (plotlength == 6) {
                            pltnumb = (plotname[3] + "/" + plotname[4]);
                        } else {
                            pltnumb = (plotname[3]);
                        }
                        report.distText.setText("Dist:- " + plotname[0]);
                        report.blockText.setText("Block:- " + plotname[1]);
                        report.mouzaText.setText("\u09ae\u09cc\u099c\u09be:- " + plotname[2]);
                        report.plotNoText.setText(pltnumb);
                        // The last part picks the label: exactly 1.pdf, ignoring case, selects the
                        // Plot label and anything else the Khatian label, so both examples above
                        // get Plot.
                        String checkplot = (plotname[plotlength - 1]);
                        plot_name_txt = !checkplot.equalsIgnoreCase("1.pdf")
                                ? "Khatian/\u0996\u09a4\u09bf\u09df\u09be\u09a8:-"
                                : "Plot/\u09a6\u09be\u0997:-";
                        report.plotNameText.setText(plot_name_txt);
                    } catch (Exception e) {
                        // On any failure, for example fewer than four parts, the whole raw name is
                        // shown on the mouza line.
                        report.mouzaText.setText("\u09ae\u09cc\u099c\u09be:- ".concat(buttpath));
                    }
                }
                // The delete, share and view controls get new listeners with modes 0, 1 and 2 on
                // every bind. Each listener holds this adapter and the holder, so a recycled
                // holder never keeps the previous row's listener object.
                PdfItemClickListener deletelistner = new PdfItemClickListener(this,report,0);
                report.deleteElement.setOnClickListener(deletelistner);
                PdfItemClickListener sharelistner = new PdfItemClickListener(this,report,1);
                report.shareElement.setOnClickListener(sharelistner);
                PdfItemClickListener viewlistner = new PdfItemClickListener(this,report,2);
                report.pdfViewElement.setOnClickListener(viewlistner);
                break;
            case 3:
                OwnerViewHolder sheet = (OwnerViewHolder) holder;
                String Dag_type = ((SheetInfo)((ArrayList<SheetInfo>)data).get(position)).ownerType;
                sheet.ownerType.setText(Dag_type);
                String Dag_area = ((SheetInfo)((ArrayList<SheetInfo>)data).get(position)).totalArea;
                sheet.totalArea.setText(Dag_area);
                String Dag_plotno = ((SheetInfo)((ArrayList<SheetInfo>)data).get(position)).plotNo;
                sheet.plotNo.setText(Dag_plotno);
                String Dag_sharearea =  ((SheetInfo)((ArrayList<SheetInfo>)data).get(position)).shareArea;
                sheet.khatiyanShareArea.setText(Dag_sharearea);
                String remarksshow = ((SheetInfo)((ArrayList<SheetInfo>)data).get(position)).remarksFlag;
                // Only a remarksFlag of exactly "1" shows the remarks button; its
                // RemarksClickListener in mode 11 is attached either way.
                boolean isremarks = remarksshow.equals("1");
                if(isremarks)
                    sheet.remarksButton.setVisibility(View.VISIBLE);
                else
                    sheet.remarksButton.setVisibility(View.GONE);
                sheet.remarksButton.setOnClickListener(new RemarksClickListener(this,11));
                break;
            case 4:
                CategoryViewHolder holder2 = (CategoryViewHolder) holder;
                final CategoryItem category =  ((List<CategoryItem>)data).get(position);
                holder2.nameText.setText(Html.fromHtml(category.category_name));
                holder2.postCountText.setVisibility(View.GONE);
                // Only spaces are escaped: base URL plus "/upload/category/" plus "my cat.png"
                // becomes "/upload/category/my%20cat.png" after the base.
                String imagePath = ((AppPreferences)host).getBaseUrl() +"/upload/category/" + category.category_image.replace(" ", "%20");
                Glide.with((Context) source)
                        .load(imagePath)
                        .placeholder(R.drawable.ic_thumbnail).apply(AppUtils.imageOption((Context) source)).diskCacheStrategy(cacheStrategy).into(holder2.categoryImage);
                // ClickAction in mode 1 receives the category and its position.
                holder2.parentLayout.setOnClickListener(new ClickAction(this, category, position,1));
                break;
            case 5:
                CommentViewHolder holder3 = (CommentViewHolder) holder;
                final Comment c =  ((List<Comment>)data).get(position);

                // The txt_you suffix is added only when a user is logged in and getUserId() equals
                // the comment's user_id.
                if (((AppPreferences)host).getLogin() && ((AppPreferences)host).getUserId().equals(c.user_id)) {
                    String name2=AppUtils.formatName(c.name) + " ( " + ((Context)source).getResources().getString(R.string.txt_you) + " )";
                    holder3.userName.setText(name2);
                } else {
                    String name2=AppUtils.formatName(c.name);
                    holder3.userName.setText(name2);
                }
                // The avatar path is built the same way as category images, with spaces turned
                // into %20 under "/upload/avatar/".
                String imagePath2 = ((AppPreferences)host).getBaseUrl() +"/upload/avatar/" + c.image.replace(" ","%20");
                // The avatar is loaded at 200 by 200 and circle-cropped; the account icon shows
                // until it arrives.
                Glide.with((Context) source)
                        .load(imagePath2)
                        .placeholder(R.drawable.ic_user_account).diskCacheStrategy(cacheStrategy).apply(AppUtils.imageOption((Context) source)).apply(new RequestOptions().override(200, 200)).circleCrop()
                        .into(holder3.userImage);

                // The date stays empty when date_time is null, blank or not in yyyy-MM-dd HH:mm:ss
                // form, because the ParseException is swallowed.
                CharSequence dateString = "";
                if(c.date_time!=null && !c.date_time.trim().equals("")){
                    final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // The time is parsed in the device's default time zone. A comment posted
                        // five minutes ago becomes a relative string such as "5 minutes ago", with
                        // minutes as the smallest unit.
                        long unixTime = inputFormat.parse(c.date_time).getTime();
                        dateString = DateUtils.getRelativeTimeSpanString(unixTime,
                                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
                    } catch (ParseException ignored) {
                    }
                }
                holder3.commentDate.setText(dateString);
                String desc_comment = c.content;
                holder3.commentMessage.setText(desc_comment);
                // The row and the overflow button share the comment and position but use different
                // modes, 0 and 1.
                holder3.parentLayout.setOnClickListener(new CommentClickListener(this,c,position,0));
                holder3.overflowButton.setOnClickListener(new CommentClickListener(this,c,position,1));
                break;
            case 6:
                // Binding is skipped unless the holder is an ImageViewHolder.
                if (holder instanceof ImageViewHolder ) {
                    final MediaItem image = ((List<MediaItem>)data).get(position);
                    ImageViewHolder holder4 = (ImageViewHolder) holder;
                    // A content_type of youtube loads the mqdefault thumbnail for video_id;
                    // anything else, a null type included, loads the base URL plus "/upload/" plus
                    // image_name.
                    if (image.content_type != null && image.content_type.equals("youtube")) {
                        String thumbnail = "https://img.youtube.com/vi/" + image.video_id + "/mqdefault.jpg";
                        Glide.with((Context) source)
                                .load(thumbnail)
                                .placeholder(R.drawable.ic_thumbnail).apply(AppUtils.imageOption((Context) source)).diskCacheStrategy(cacheStrategy).into(holder4.imageView);
                    } else {
                        Glide.with((Context) source)
                                .load(((AppPreferences)host).getBaseUrl() + "/upload/" + image.image_name.replace(" ", "%20"))
                                .placeholder(R.drawable.ic_thumbnail).apply(AppUtils.imageOption((Context) source)).diskCacheStrategy(cacheStrategy).into(holder4.imageView);
                    }
                    // ClickAction in mode 2 receives the media item and its position.
                    holder4.imageView.setOnClickListener(new ClickAction(this, image, position,2));
                }
                break;
            default:
                // Type 7, the default, binds MediaItem rows the same way as type 6 but into
                // photoView, and uses ClickAction in mode 3.
                if (holder instanceof PhotoViewHolder ) {
                    final MediaItem image = ((List<MediaItem>)data).get(position);
                    PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                        if (image.content_type != null && image.content_type.equals("youtube")) {
                            String thumbnail = "https://img.youtube.com/vi/" + image.video_id + "/mqdefault.jpg";
                            Glide.with((Context) source)
                                    .load(thumbnail)
                                    .placeholder(R.drawable.ic_thumbnail).apply(AppUtils.imageOption((Context) source)).diskCacheStrategy(cacheStrategy).into(photoViewHolder.photoView);
                        } else {
                            Glide.with((Context) source)
                                    .load(((AppPreferences)host).getBaseUrl() + "/upload/" + image.image_name.replace(" ", "%20"))
                                    .placeholder(R.drawable.ic_thumbnail).apply(AppUtils.imageOption((Context) source)).diskCacheStrategy(cacheStrategy).into(photoViewHolder.photoView);
                        }

                    photoViewHolder.photoView.setOnClickListener(new ClickAction(this, image, position,3));
                }
        }

    }

    /**
     * A new empty list replaces data instead of clearing it, so the list given to the constructor
     * is left unchanged. Type 4 gets a CategoryItem list and every other type a Comment list.
     */
    public final void resetItems() {
        switch (this.type){
            case 4:
                data=new ArrayList<CategoryItem>();
                // getItemCount now reads the empty list, so this call redraws the view with zero
                // rows.
                notifyDataSetChanged();
                break;
            default:
                data=new ArrayList<Comment>();
                notifyDataSetChanged();
                break;
        }

    }


    /**
     * This is for type 0, where data is the subtext array; ClickHandler uses index 1 to show the
     * chosen track's label. No change is notified here, so the new text appears on the row's next
     * bind.
     */
    public final void setItem(int index, String item) {
        ((String[])data)[index] = item;
    }

    public final void dismissProgress() {
        Object dialog=host;
        // host is cleared only after a showing dialog is dismissed, so later calls do nothing; a
        // dialog that is not showing stays in host.
        if (dialog != null && ((ProgressDialog) dialog).isShowing ()) {
            ((ProgressDialog) dialog).dismiss ();
            host = null;
        }
    }

}
