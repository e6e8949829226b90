/*
 * Launches the app from the launcher and follows the screens that SplashActivity opens after three
 * seconds of idle time. With an empty database the path ends on HomeActivity showing
 * CatalogFragment. A saved banner that is in date range is shown in BannerActivity before home,
 * and closing the banner then leads to HomeActivity.
 */
package it.ixvavo.bquadroapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Banner;
import it.ixvavo.bquadroapp.ui.banner.BannerActivity;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;
import it.ixvavo.bquadroapp.ui.home.fragment.CatalogFragment;

@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void withAnEmptyDatabaseTheLauncherLeadsToTheCatalogue() throws Exception {
        Activity splash = Screens.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        // The splash moves on only after a delay, so three seconds of looper time must pass before
        // the next activity exists.
        Screens.idle(Duration.ofSeconds(3));

        Activity home = Screens.next(splash);
        assertEquals(HomeActivity.class, home.getClass());
        Fragment shown = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The failure message shows the fragment actually found, or "null" when the container is
        // empty.
        assertTrue(String.valueOf(shown), shown instanceof CatalogFragment);
    }

    @Test
    public void aBannerToShowOpensBeforeHomeAndClosingItLeadsHome() throws Exception {
        Banner banner = new Banner();
        banner.id_remoto = 1;
        banner.bquadro_nome = "Promozione";
        banner.bquadro_descrizione = "Sconti di primavera";
        // The start and end dates surround any current date, so the banner counts as active.
        banner.bquadro_data_inizio = "2000-01-01";
        banner.bquadro_data_fine = "2999-12-31";
        banner.bquadro_non_mostrare = 1;
        Controller.save(banner);

        Activity splash = Screens.launch();
        Screens.idle(Duration.ofSeconds(3));
        Activity shown = Screens.next(splash);
        assertEquals(BannerActivity.class, shown.getClass());

        // Tapping the close area must finish the banner and start HomeActivity.
        shown.findViewById(R.id.close_container).performClick();
        assertEquals(HomeActivity.class, Screens.next(shown).getClass());
    }
}
