package it.ixvavo.bquadroapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Categorie;

@RunWith(AppTestRunner.class)
public class LoginTest {

    @Test
    public void loggingInSyncsTheCatalogueAndTheClient() throws Exception {
        Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);

        assertTrue(Controller.getConfig().loginOkCliente());
        assertEquals("Studio Dentistico Rossi", Controller.getConfig().getCliente().bquadro_nome);
        assertTrue(Controller.getArrayWhereOrder(null, null, "Categorie", Categorie.class).size() > 2);
    }
}
