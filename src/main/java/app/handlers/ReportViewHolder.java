/*
 * Holds one saved-report row: the district, block, mouza, plot name and plot number texts, plus
 * the delete, share and PDF-view touch areas, each looked up once in the constructor. It also
 * keeps the context and the lists of file paths and names. PdfItemClickListener indexes those
 * lists by this row's position, so their order has to match the adapter's items.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import prinevex.banglarbhumi.jomi.rsappservices.com.R;

public final class ReportViewHolder
    extends RecyclerView.ViewHolder
{
    public final TextView blockText;
    public final Context context;
    public final TextView distText;
    public final RelativeLayout deleteElement;
    /**
     * Untyped list; PdfItemClickListener casts each element it reads to String.
     */
    public final ArrayList fileNames;
    public final ArrayList filePaths;
    public final TextView mouzaText;
    public final TextView plotNameText;
    public final TextView plotNoText;
    public final RelativeLayout pdfViewElement;
    public final RelativeLayout shareElement;

    public ReportViewHolder(View view, Context context, ArrayList filePaths, ArrayList fileNames) {
        super(view);
        this.distText = (TextView)view.findViewById(R.id.dist);
        this.blockText = (TextView)view.findViewById(R.id.block);
        this.mouzaText = (TextView)view.findViewById(R.id.mouza);
        this.plotNameText = (TextView)view.findViewById(R.id.plot_name);
        this.plotNoText = (TextView)view.findViewById(R.id.plot_no);
        this.deleteElement = (RelativeLayout)view.findViewById(R.id.delete_element);
        this.shareElement = (RelativeLayout)view.findViewById(R.id.share_element);
        this.pdfViewElement = (RelativeLayout)view.findViewById(R.id.pdfview);
        // The lists are kept by reference, so changes made by their owner are seen here.
        this.context = context;
        this.filePaths = filePaths;
        this.fileNames = fileNames;
    }
}
