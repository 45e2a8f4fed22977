package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.f1_2;

import com.google.android.gms.internal.ads.jo1;
import com.google.android.gms.internal.ads.wy;
import com.google.android.gms.internal.measurement.k3_2;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import prinevex.banglarbhumi.jomi.rsappservices.com.AdItem_For_Firebase_Realtime;
import prinevex.banglarbhumi.jomi.rsappservices.com.R;

/**
 * Binds each AdItem_For_Firebase_Realtime to a slider card: the title goes straight into the text
 * view, and the image goes through the one shared loader held in ic.t_2.m.
 */
public final class SliderAdapter extends e0_2 {

    public final List items;

    public SliderAdapter(ArrayList arrayList) {
        items = arrayList;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void e(f1_2 viewHolder, int position) {
        SliderViewHolder holder = (SliderViewHolder) viewHolder;
        AdItem_For_Firebase_Realtime item = (AdItem_For_Firebase_Realtime) items.get(position);

        holder.title.setText(item.getTitle());

        // Create the shared image loader on first use
        if (ic.t_2.m == null) {
            synchronized (ic.t_2.class) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each building a loader.
                if (ic.t_2.m == null) {
                    Context providerContext = PicassoProvider.a;
                    // Throws if PicassoProvider.a is still null, because the loader cannot be
                    // built without a context.
                    if (providerContext == null) {
                        throw new IllegalStateException("context == null");
                    }
                    // The application context is used so the shared loader never holds on to an
                    // activity.
                    Context applicationContext = providerContext.getApplicationContext();
                    com.bumptech.glide.manager.t_2 downloader = new com.bumptech.glide.manager.t_2(applicationContext, 11);
                    k3_2 memoryCache = new k3_2(applicationContext);
                    ic.w_2 executor = new ic.w_2();
                    jo1 transformer = ic.s_2.N0;
                    ic.b0_2 stats = new ic.b0_2(memoryCache);
                    ic.h_2 dispatcher = new ic.h_2(applicationContext, executor, ic.t_2.l, downloader, memoryCache, stats);
                    ic.t_2.m = new ic.t_2(applicationContext, dispatcher, memoryCache, transformer, stats);
                }
            }
        }
        ic.t_2 loader = ic.t_2.m;
        String image = item.getImage();
        loader.getClass();
        ic.z_2 flg;
        // A null image is passed on as a null Uri, but an empty or whitespace-only string throws
        // instead.
        if (image == null) {
            flg = new ic.z_2(loader, null);
        } else {
            if (image.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            flg = new ic.z_2(loader, Uri.parse(image));
        }

        ImageView target = holder.image;
        long startTime = System.nanoTime();
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
        if (target == null) {
            throw new IllegalArgumentException("Target must not be null.");
        }
        ic.x_2 data = flg.b;
        if (data.a == null && data.b == 0) {
            // Nothing to load: cancel any pending request and clear the view
            flg.a.a(target);
            target.setImageDrawable(null);
            if (target.getDrawable() instanceof Animatable) {
                ((Animatable) target.getDrawable()).start();
            }
        } else {
            int requestId = ic.z_2.c.getAndIncrement();
            ic.x_2 builder = flg.b;
            // A d of 0 is replaced with 2 before the request is built, so the request never
            // receives 0 there.
            if (builder.d == 0) {
                builder.d = 2;
            }
            Uri uri = builder.a;
            int resourceId = builder.b;
            ic.y_2 request = new ic.y_2(uri, resourceId, 0, 0, builder.c, builder.d);
            request.a = requestId;
            request.b = startTime;
            if (flg.a.k) {
                ic.d0_2.d("Main", "created", request.d(), request.toString());
            }

            // Build the memory cache key for this request
            StringBuilder keyBuilder = ic.d0_2.a;
            if (uri != null) {
                String path = uri.toString();
                // The extra 50 characters leave room for the newline and the optional resize
                // suffix without growing the buffer.
                keyBuilder.ensureCapacity(path.length() + 50);
                keyBuilder.append(path);
            } else {
                keyBuilder.ensureCapacity(50);
                keyBuilder.append(resourceId);
            }
            keyBuilder.append('\n');
            if (request.a()) {
                keyBuilder.append("resize:");
                keyBuilder.append(0);
                keyBuilder.append('x');
                keyBuilder.append(0);
                keyBuilder.append('\n');
            }
            String key = keyBuilder.toString();
            // Without this reset, the next key would begin with this one and never match the
            // cache.
            keyBuilder.setLength(0);

            ic.t_2 owner = flg.a;
            ic.l_2 cached = (ic.l_2) ((LruCache) owner.e.b).get(key);
            Bitmap bitmap;
            if (cached != null) {
                bitmap = cached.a;
            } else {
                bitmap = null;
            }
            ic.b0_2 cacheStats = owner.f;
            // The stats handler gets message 0 on a cache hit and 1 on a miss.
            if (bitmap != null) {
                cacheStats.b.sendEmptyMessage(0);
            } else {
                cacheStats.b.sendEmptyMessage(1);
            }

            // On a hit, the pending request for this view is cancelled first, then the cached
            // bitmap is shown and marked as coming from MEMORY.
            if (bitmap != null) {
                flg.a.a(target);
                ic.t_2 current = flg.a;
                Context loaderContext = current.c;
                ic.r_2 loadedFrom = ic.r_2.MEMORY;
                ic.u.a(target, loaderContext, bitmap, loadedFrom, false, current.j);
                if (flg.a.k) {
                    ic.d0_2.d("Main", "completed", request.d(), "from " + loadedFrom);
                }
            } else {
                // On a miss, the view is cleared before the load starts, so a recycled holder
                // never shows the previous item's image in the meantime.
                target.setImageDrawable(null);
                if (target.getDrawable() instanceof Animatable) {
                    ((Animatable) target.getDrawable()).start();
                }
                ic.j_2 action = new ic.j_2(flg.a, target, request, key);
                flg.a.c(action);
            }
        }
    }

    @Override
    public final f1_2 f(RecyclerView viewGroup, int paramInt) {
        View view = wy.j(viewGroup, R.layout.slider_item, viewGroup, false);
        return new SliderViewHolder(this, view);
    }
}
