/*
 * Declares the base type for a binding that shows a series as an image and a title inside a frame.
 * It keeps the three view references and two bindable properties, a series and an
 * OnSeriesClickListener, whose setters subclasses supply.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.data.model.Series;
import de.br.mediathek.seriesgroup.OnSeriesClickListener;
import de.br.mediathek.widget.UrlImageView;

public abstract class SeriesBinding extends ViewDataBinding {


    @Bindable
    protected OnSeriesClickListener mSeriesGroup;
    @Bindable
    protected Series mSeries;



    public abstract void setSeriesGroup(OnSeriesClickListener SeriesGroup);

    public abstract void setSeries(Series Series);


    protected SeriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame
        , UrlImageView imageView
        , TextView title
        ) {
        // _localFieldCount tells the base class how many observed objects the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.imageView = imageView;
        this.title = title;
    }

    public final FrameLayout frame;
    public final UrlImageView imageView;
    public final TextView title;

}
