/*
 * Drives the publication screens of a logged-in user against the StubServer. The Offers drawer
 * item opens a grid of categories and publications. A first tap on a publication starts its
 * download and a second tap opens its pages. The tests check the pages' labels, open each
 * attachment kind in its viewer, add a page area's product to the cart on the server, and open a
 * publication that has no category. Each shared helper taps a view and runs the main looper, so
 * the activity it started can be fetched with Screens.next.
 */
package it.ixvavo.bquadroapp.paginae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.paginae.PagAree;
import it.ixvavo.bquadroapp.stubserver.StubServer;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;

@RunWith(AppTestRunner.class)
public class PublicationsTest {

    @Test
    public void aDownloadedCatalogueShowsItsPagesAndSharesItsPdfAttachment() throws Exception {
        Activity pages = catalogue();
        assertEquals("Catalogo implantologia 1/2", ((TextView) pages.findViewById(R.id.lblDocumenti)).getText().toString());
        assertEquals("1", ((TextView) pages.findViewById(R.id.textNumDoc)).getText().toString());
        pages.findViewById(R.id.btnAllegatiDoc).performClick();
        RecyclerView attachments = pages.findViewById(R.id.recycler_view);
        // Passing 0 for both specs measures with UNSPECIFIED. The layout call that follows is what
        // creates the item views, since a RecyclerView has no children before a layout pass.
        attachments.measure(0, 0);
        attachments.layout(0, 0, 1080, 300);
        // The child at index 0 is the PDF attachment, and its viewer is the one that shares it
        // below.
        attachments.getChildAt(0).findViewById(R.id.containerDoc).performClick();

        Activity pdf = Screens.next(pages);
        assertEquals("Scheda impianti", ((TextView) pdf.findViewById(R.id.textNomeDocumento)).getText().toString());
        pdf.findViewById(R.id.btnCondividi).performClick();
        // The share intent is only read from the shadow; no activity is opened for it.
        Intent mail = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("application/pdf", mail.getType());
        // Android (targetSdk 24+) refuses file:// URIs handed to another app: the file goes through the FileProvider.
        Uri attached = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://it.ixvavo.bquadroapp.fileprovider/cache/scheda_impianti.pdf", attached.toString());
        // The content URI above refers to this copy in the cache directory, so the copy must exist
        // for the share to be readable.
        assertTrue(new File(pdf.getCacheDir(), "scheda_impianti.pdf").exists());
    }

    @Test
    public void aPagesVideoImageAndLinkAttachmentsOpenInTheirViews() throws Exception {
        Activity pages = catalogue();
        ((ViewPager) pages.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Runs the main-looper work the page change queued before the second page's labels are
        // read.
        Screens.idle(java.time.Duration.ZERO);
        assertEquals("Catalogo implantologia 2/2", ((TextView) pages.findViewById(R.id.lblDocumenti)).getText().toString());
        assertEquals("4", ((TextView) pages.findViewById(R.id.textNumDoc)).getText().toString());
        pages.findViewById(R.id.btnAllegatiDoc).performClick();

        // Positions 1, 2 and 3 of this page's strip hold the video, image and link attachments, in
        // that order.
        Activity video = attachment(pages, 1);
        assertEquals("Video impianto", ((TextView) video.findViewById(R.id.textNomeDocumento)).getText().toString());
        VideoView player = video.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(new File(Controller.getFolderDocumenti(), "video_impianto.mp4").getPath(), shadowOf(player).getVideoPath());
        // START shows that the viewer called start() on the VideoView after it set the downloaded
        // file's path.
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());

        Activity image = attachment(pages, 2);
        ImageView picture = image.findViewById(R.id.touchView);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // The downloaded 120x160 picture, not the placeholder shown when it cannot be read.
        Shop.waitUntil("the image", () -> picture.getDrawable() instanceof BitmapDrawable);
        // The width of 120 tells the downloaded bitmap apart from any other bitmap drawable.
        assertEquals(120, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        Activity link = attachment(pages, 3);
        WebView web = link.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The WebView is checked through the last URL it was asked to load, since nothing is
        // rendered.
        assertEquals("http://www.shop.example/impianti", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPageAreaListsItsProductsAndOneGoesToTheCart() throws Exception {
        StubServer server = Shop.server();
        Activity pages = catalogue();
        // Looks in the pager's view tree for the view tagged with the PagAree whose id_remoto is
        // 1.
        View area = find(pages.findViewById(R.id.viewPager), 1);
        area.performClick();

        Activity products = Screens.next(pages);
        RecyclerView list = products.findViewById(R.id.elements);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The area's list holds two products, and the add button of the first one is tapped.
        assertEquals(2, list.getAdapter().getItemCount());
        Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(0).findViewById(R.id.add_to_shoplist).performClick();
        // The cart request is answered in the background, so the test waits for a new alert
        // instead of reading the latest dialog at once.
        Dialog added = Shop.dialogAfter(before, "the cart reply");

        assertEquals(products.getString(R.string.shoplist_add), Shop.message(added));
        // The server keeps ProdottiCarrelloLavagna rows as string arrays. A row with column 3
        // equal to 100 and column 5 equal to 1 must now exist.
        assertTrue(server.rows("ProdottiCarrelloLavagna").stream().anyMatch(r -> r[3].equals("100") && r[5].equals("1")));
    }

    @Test
    public void aPublicationWithNoCategoryIsDownloadedAndOpenedFromTheFirstGrid() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.offers);
        Activity publications = Screens.next(home);

        // The two categories come first, then the publication that has none.
        tap(publications, 2);
        // Publication 4 is the one with no category. The first tap starts its download, and the
        // wait lasts until Controller no longer reports it as new.
        Shop.waitUntil("the download", () -> !Controller.isPagPubblicazioneNew(Controller.getPagPubblicazione(4)));
        // The second tap on the same cell, now downloaded, opens the pages instead of downloading
        // again.
        tap(publications, 2);

        Activity pages = Screens.next(publications);
        assertEquals("Novità del mese 1/2", ((TextView) pages.findViewById(R.id.lblDocumenti)).getText().toString());
    }

    /** Logged in, Offers -> first category -> its catalogue, downloaded on the first tap and opened on the second. */
    private static Activity catalogue() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.offers);
        Activity categories = Screens.next(home);
        tap(categories, 0);
        Activity publications = Screens.next(categories);
        tap(publications, 0);
        // Publication 1 stops being new once its download has finished, and the checks below need
        // its page image and PDF on disk.
        Shop.waitUntil("the download", () -> !Controller.isPagPubblicazioneNew(Controller.getPagPubblicazione(1)));
        assertTrue(new File(Controller.getFolderPagine(), "pag1_2.jpg").exists());
        assertTrue(new File(Controller.getFolderDocumenti(), "scheda_impianti.pdf").exists());
        // Tapping the already downloaded cell at position 0 again opens the pages activity that
        // Screens.next returns.
        tap(publications, 0);
        return Screens.next(publications);
    }

    /** The viewer opened by a tap on the attachment at the given position of the open strip; then back on the pages. */
    private static Activity attachment(Activity pages, int position) throws Exception {
        RecyclerView attachments = pages.findViewById(R.id.recycler_view);
        attachments.measure(0, 0);
        // A 4000-pixel width lays out enough of the strip that each position up to 3 is a child at
        // the same index.
        attachments.layout(0, 0, 4000, 300);
        attachments.getChildAt(position).findViewById(R.id.containerDoc).performClick();
        Activity viewer = Screens.next(pages);
        // Screens.back takes the pages activity through pause, stop, restart, start and resume, as
        // when the viewer closes. This lets the next attachment be tapped from it.
        Screens.back(pages);
        return viewer;
    }

    /** The view of the page area with the given id in the pager's pages. */
    private static View find(View view, int areaId) {
        // Depth-first search in child order: the first matching view wins, and null means no view
        // carries that area.
        if (view.getTag() instanceof PagAree && ((PagAree) view.getTag()).id_remoto == areaId) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), areaId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(Activity grid, int position) {
        GridView view = grid.findViewById(R.id.griglia);
        // The item view comes straight from the adapter with no recycled view, so the grid does
        // not need to be laid out for performItemClick.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, view.getAdapter().getItemId(position));
        Screens.idle(java.time.Duration.ZERO);
    }
}
