/*
 * Holds either a Prodotti or a Componibili, whichever constructor was used, leaving the other
 * null. isComponible reports which one is held by testing the Componibili reference, so a null
 * Componibili argument reads as a product.
 */
package it.ixvavo.bquadroapp.model.local_model;

import it.ixvavo.bquadroapp.model.Componibili;
import it.ixvavo.bquadroapp.model.Prodotti;

public class ComponibleAndProduct {
    private Prodotti product;
    private Componibili componible;

    public ComponibleAndProduct(Prodotti product) {
        this.product = product;
    }

    public ComponibleAndProduct(Componibili componible) {
        this.componible = componible;
    }

    public boolean isComponible() {
        return componible != null;
    }

    public Prodotti getProduct() {
        return product;
    }

    public Componibili getComponible() {
        return componible;
    }
}
