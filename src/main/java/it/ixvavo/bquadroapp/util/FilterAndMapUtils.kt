/*
 * Turns lists of products, confirmed orders and their order lines into id lists and filters them,
 * so a caller can chain the steps: products to remote ids, order lines matched on those ids,
 * distinct order ids, then orders matched on those ids. The search filters match
 * case-insensitively on code and description, and on variant for order lines. Null entries are
 * dropped from every filtered result.
 */
package it.ixvavo.bquadroapp.util

import it.ixvavo.bquadroapp.model.OrdiniConfermati
import it.ixvavo.bquadroapp.model.Prodotti
import it.ixvavo.bquadroapp.model.ProdottiOrdiniConfermati
import it.ixvavo.bquadroapp.ui.wishlist.WishListAdapter

class FilterAndMapUtils {
    companion object {

        @JvmStatic
        fun productsToRemoteIds(products: List<Prodotti>): List<Int> = products.map { it.id_remoto }

        @JvmStatic
        fun productsToIds(products: List<Prodotti>): List<Long> = products.map { it.id }

        /**
         * A null entry never matches because prodIds holds no nulls, so filterNotNull only narrows
         * the type.
         */
        @JvmStatic
        fun productsFilterByRemoteIds(products: List<Prodotti?>, prodIds: List<Int>): List<Prodotti> = products.filter { i -> prodIds.contains(i?.id_remoto) }.filterNotNull()

        @JvmStatic
        fun orderProductsFilterByProductIds(orderProducts: List<ProdottiOrdiniConfermati?>, prodIds: List<Int>): List<ProdottiOrdiniConfermati> = orderProducts.filter { b -> prodIds.contains(b?.bquadro_prodotti_cid) }.filterNotNull()

        /**
         * distinct collapses repeats, so an order with three matching lines contributes its id
         * once.
         */
        @JvmStatic
        fun orderProductsToOrderIds(orderProductsFiltered: List<ProdottiOrdiniConfermati?>): List<Int> = orderProductsFiltered.filterNotNull().map { o -> o.bquadro_id_ordini }.distinct()

        @JvmStatic
        fun ordersFilterByRemoteIds(orders: List<OrdiniConfermati?>, orderIds: List<Int>): List<OrdiniConfermati> = orders.filter { o -> orderIds.contains(o?.id_remoto) }.filterNotNull()

        /**
         * An empty search string keeps every non-null item, since contains("") is always true.
         */
        @JvmStatic
        fun productsFilterBySearchString(products: List<Prodotti?>, string: String): List<Prodotti> = products.filterNotNull().filter { item -> item.bquadro_codice.contains(string, true) || item.bquadro_descrizione.contains(string, true) }

        @JvmStatic
        fun orderProductsFilterBySearchString(orderProducts: List<ProdottiOrdiniConfermati?>, string: String): List<ProdottiOrdiniConfermati> = orderProducts.filterNotNull().filter {  item -> item.bquadro_codice.contains(string, true) || item.bquadro_descrizione.contains(string, true) ||  item.bquadro_variante.contains(string, true) }

        /**
         * A null product, variant or field counts as no match instead of throwing.
         */
        @JvmStatic
        fun wlProductsFilterBySearchString(products: List<WishListAdapter.WishListModel?>, string: String): List<WishListAdapter.WishListModel> = products.filterNotNull().filter { item -> item.mProduct?.bquadro_codice?.contains(string, true) == true || item.mProduct?.bquadro_descrizione?.contains(string, true) == true || item.mProductVariant?.bquadro_codice?.contains(string, true) == true || item.mProductVariant?.bquadro_descrizione?.contains(string, true) == true }

        // Filtra i prodotti d'ordine per stringa e restituisce anche i prodotti che si trovano agli stessi indici
        @JvmStatic
        fun orderProductsFilterBySearchString(orderProducts: List<ProdottiOrdiniConfermati?>, products: List<Prodotti>, string: String): Pair<List<ProdottiOrdiniConfermati>, List<Prodotti>> {
            // Indexes are collected in ascending order, and the same positions are then taken from
            // products. With matches at 0 and 2, the result keeps orderProducts[0] and [2]
            // together with products[0] and [2]. The pairing holds only if both lists are aligned
            // by position.
            val indexes = mutableListOf<Int>();
            orderProducts.forEachIndexed { index, item -> if (item != null && (item.bquadro_codice.contains(string, true) || item.bquadro_descrizione.contains(string, true) || item.bquadro_variante.contains(string, true))) indexes.add(element = index)  }

            return Pair(orderProducts.filterIndexed { index, _ -> indexes.contains(element = index) }.filterNotNull(), products.filterIndexed { index, _ -> indexes.contains(element = index) })
        }
    }
}
