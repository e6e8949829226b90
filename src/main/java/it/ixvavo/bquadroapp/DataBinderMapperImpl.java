/*
 * Resolves Android data binding classes for this app's layouts: given a layout resource id and the
 * inflated root view or views, it picks the matching binding class and constructs it. Resource ids
 * are first translated through a sparse table into compact internal ids 1 to 53. A bucket
 * calculation then splits these between two switch methods, the first holding ids 1 to 50 and the
 * second ids 51 to 53. Each case checks the root view's tag string before constructing the
 * binding, so a view inflated from a different layout fails with an exception instead of being
 * bound wrongly. Two nested lookup classes answer the reverse questions: which layout id a tag
 * string names, and which name a numeric variable id stands for. All static tables are filled once
 * during class initialization and only read afterwards.
 */
package it.ixvavo.bquadroapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.ixvavo.bquadroapp.databinding.ActivityBannerBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityDoubleVariantListBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityDoubleVariantTableBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityInvoiceSendBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityLoginBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityPlantDetailBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityProductDetailBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityProductVariantsBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityProductsForPageAreaBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityProductsSearchBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityScanBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivitySplashBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityTeethDetailBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityTipsAndTricksDetailBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityTipsTricksBindingImpl;
import it.ixvavo.bquadroapp.databinding.ActivityTrackingInvoicesBindingImpl;
import it.ixvavo.bquadroapp.databinding.ElementDentiBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentAccountBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentCartBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentCatalogBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentDiscountedProductsBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentGiftCartBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentInventoryBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentInvoicesBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentNewsBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentPlantBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentReassortmentBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentRechargeBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentRegistrationFormBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentTeethBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentTipsAndTricksCategoryBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentTrackingBindingImpl;
import it.ixvavo.bquadroapp.databinding.FragmentWishListBindingImpl;
import it.ixvavo.bquadroapp.databinding.HeaderDentiBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemCartBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemDoubleVariantListBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemGiftCartBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemInvoiceBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemNewProductBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemNewProductMinimalBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemPlantBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemProductForPageAreaBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemProductRechargepointsBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemReassortmentProductBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemTipsAndTricksBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemTrackingBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemTrackingInvoiceBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemWishListBindingImpl;
import it.ixvavo.bquadroapp.databinding.ListItemWishListHeaderBindingImpl;
import it.ixvavo.bquadroapp.databinding.PagcategorieViewCellBindingImpl;
import it.ixvavo.bquadroapp.databinding.ViewLoaderBindingImpl;
import it.ixvavo.bquadroapp.databinding.ViewProductContentBindingImpl;
import it.ixvavo.bquadroapp.databinding.ViewProductPointsContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and overrides its lookups. Each override
 * returns null or 0, rather than throwing, when a layout id, tag or variable id is not one this
 * class knows. A known layout whose root tag does not match is the case that throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 53 with no gaps. 0 is never used because SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder reads that as "not one of ours". The value also decides
   * the dispatch method: ids 1 to 50 go to internalGetViewDataBinding0, and ids 51 to 53 go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYBANNER = 1;

  private static final int LAYOUT_ACTIVITYDOUBLEVARIANTLIST = 2;

  private static final int LAYOUT_ACTIVITYDOUBLEVARIANTTABLE = 3;

  private static final int LAYOUT_ACTIVITYINVOICESEND = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYPLANTDETAIL = 6;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPRODUCTVARIANTS = 8;

  private static final int LAYOUT_ACTIVITYPRODUCTSFORPAGEAREA = 9;

  private static final int LAYOUT_ACTIVITYPRODUCTSSEARCH = 10;

  private static final int LAYOUT_ACTIVITYSCAN = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYTEETHDETAIL = 13;

  private static final int LAYOUT_ACTIVITYTIPSANDTRICKSDETAIL = 14;

  private static final int LAYOUT_ACTIVITYTIPSTRICKS = 15;

  private static final int LAYOUT_ACTIVITYTRACKINGINVOICES = 16;

  private static final int LAYOUT_ELEMENTDENTI = 17;

  private static final int LAYOUT_FRAGMENTACCOUNT = 18;

  private static final int LAYOUT_FRAGMENTCART = 19;

  private static final int LAYOUT_FRAGMENTCATALOG = 20;

  private static final int LAYOUT_FRAGMENTDISCOUNTEDPRODUCTS = 21;

  private static final int LAYOUT_FRAGMENTGIFTCART = 22;

  private static final int LAYOUT_FRAGMENTINVENTORY = 23;

  private static final int LAYOUT_FRAGMENTINVOICES = 24;

  private static final int LAYOUT_FRAGMENTNEWS = 25;

  private static final int LAYOUT_FRAGMENTPLANT = 26;

  private static final int LAYOUT_FRAGMENTREASSORTMENT = 27;

  private static final int LAYOUT_FRAGMENTRECHARGE = 28;

  private static final int LAYOUT_FRAGMENTREGISTRATIONFORM = 29;

  private static final int LAYOUT_FRAGMENTTEETH = 30;

  private static final int LAYOUT_FRAGMENTTIPSANDTRICKSCATEGORY = 31;

  private static final int LAYOUT_FRAGMENTTRACKING = 32;

  private static final int LAYOUT_FRAGMENTWISHLIST = 33;

  private static final int LAYOUT_HEADERDENTI = 34;

  private static final int LAYOUT_LISTITEMCART = 35;

  private static final int LAYOUT_LISTITEMDOUBLEVARIANTLIST = 36;

  private static final int LAYOUT_LISTITEMGIFTCART = 37;

  private static final int LAYOUT_LISTITEMINVOICE = 38;

  private static final int LAYOUT_LISTITEMNEWPRODUCT = 39;

  private static final int LAYOUT_LISTITEMNEWPRODUCTMINIMAL = 40;

  private static final int LAYOUT_LISTITEMPLANT = 41;

  private static final int LAYOUT_LISTITEMPRODUCTFORPAGEAREA = 42;

  private static final int LAYOUT_LISTITEMPRODUCTRECHARGEPOINTS = 43;

  private static final int LAYOUT_LISTITEMREASSORTMENTPRODUCT = 44;

  private static final int LAYOUT_LISTITEMTIPSANDTRICKS = 45;

  private static final int LAYOUT_LISTITEMTRACKING = 46;

  private static final int LAYOUT_LISTITEMTRACKINGINVOICE = 47;

  private static final int LAYOUT_LISTITEMWISHLIST = 48;

  private static final int LAYOUT_LISTITEMWISHLISTHEADER = 49;

  /**
   * Last id in the first group of fifty: (50 - 1) / 50 is 0, so this layout is still dispatched
   * through internalGetViewDataBinding0.
   */
  private static final int LAYOUT_PAGCATEGORIEVIEWCELL = 50;

  /**
   * First id of the second group: (51 - 1) / 50 is 1, so this id and the two after it are
   * dispatched through internalGetViewDataBinding1.
   */
  private static final int LAYOUT_VIEWLOADER = 51;

  /**
   * This layout and the next are the only two whose bindings are built from an array of views.
   * They are also the only cases the View[] overload of getDataBinder accepts.
   */
  private static final int LAYOUT_VIEWPRODUCTCONTENT = 52;

  private static final int LAYOUT_VIEWPRODUCTPOINTSCONTENT = 53;

  /**
   * Translates R.layout resource ids, which are large arbitrary ints, into the compact internal
   * ids above so the dispatch switches can use small constants. The initial capacity of 53 matches
   * the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Every bindable layout needs three matching entries: one here, one case with its tag literal
    // in a dispatch method, and one tag entry in InnerLayoutIdLookup. A layout registered here but
    // lacking a case makes getDataBinder return null. A layout absent from this table is never
    // dispatched at all, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_banner, LAYOUT_ACTIVITYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_double_variant_list, LAYOUT_ACTIVITYDOUBLEVARIANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_double_variant_table, LAYOUT_ACTIVITYDOUBLEVARIANTTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_send, LAYOUT_ACTIVITYINVOICESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plant_detail, LAYOUT_ACTIVITYPLANTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_variants, LAYOUT_ACTIVITYPRODUCTVARIANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_products_for_page_area, LAYOUT_ACTIVITYPRODUCTSFORPAGEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_products_search, LAYOUT_ACTIVITYPRODUCTSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teeth_detail, LAYOUT_ACTIVITYTEETHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tips_and_tricks_detail, LAYOUT_ACTIVITYTIPSANDTRICKSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tips_tricks, LAYOUT_ACTIVITYTIPSTRICKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tracking_invoices, LAYOUT_ACTIVITYTRACKINGINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.element_denti, LAYOUT_ELEMENTDENTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog, LAYOUT_FRAGMENTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discounted_products, LAYOUT_FRAGMENTDISCOUNTEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_cart, LAYOUT_FRAGMENTGIFTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory, LAYOUT_FRAGMENTINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoices, LAYOUT_FRAGMENTINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plant, LAYOUT_FRAGMENTPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reassortment, LAYOUT_FRAGMENTREASSORTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_form, LAYOUT_FRAGMENTREGISTRATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teeth, LAYOUT_FRAGMENTTEETH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tips_and_tricks_category, LAYOUT_FRAGMENTTIPSANDTRICKSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking, LAYOUT_FRAGMENTTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wish_list, LAYOUT_FRAGMENTWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_denti, LAYOUT_HEADERDENTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cart, LAYOUT_LISTITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_double_variant_list, LAYOUT_LISTITEMDOUBLEVARIANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gift_cart, LAYOUT_LISTITEMGIFTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_invoice, LAYOUT_LISTITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_product, LAYOUT_LISTITEMNEWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_product_minimal, LAYOUT_LISTITEMNEWPRODUCTMINIMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_plant, LAYOUT_LISTITEMPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_product_for_page_area, LAYOUT_LISTITEMPRODUCTFORPAGEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_product_rechargepoints, LAYOUT_LISTITEMPRODUCTRECHARGEPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_reassortment_product, LAYOUT_LISTITEMREASSORTMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tips_and_tricks, LAYOUT_LISTITEMTIPSANDTRICKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tracking, LAYOUT_LISTITEMTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tracking_invoice, LAYOUT_LISTITEMTRACKINGINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_wish_list, LAYOUT_LISTITEMWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_wish_list_header, LAYOUT_LISTITEMWISHLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pagcategorie_view_cell, LAYOUT_PAGCATEGORIEVIEWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loader, LAYOUT_VIEWLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_content, LAYOUT_VIEWPRODUCTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_points_content, LAYOUT_VIEWPRODUCTPOINTSCONTENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50, with one case per layout. Each case compares the
   * root view's tag with that layout's tag literal and constructs the binding from the single root
   * view only when they are equal. Any other tag throws IllegalArgumentException naming the layout
   * and the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYBANNER: {
        // Written as literal.equals(tag), so a non-String tag, or a String with other text, simply
        // fails the test. A null tag would also fail, although getDataBinder has already thrown
        // for null before calling here.
        if ("layout/activity_banner_0".equals(tag)) {
          return new ActivityBannerBindingImpl(component, view);
        }
        // Throws rather than returning null because the layout id is known at this point. A
        // mismatch therefore means the view was not inflated from this layout, and the message
        // carries the actual tag so the wrong view can be traced.
        throw new IllegalArgumentException("The tag for activity_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOUBLEVARIANTLIST: {
        if ("layout/activity_double_variant_list_0".equals(tag)) {
          return new ActivityDoubleVariantListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_double_variant_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOUBLEVARIANTTABLE: {
        if ("layout/activity_double_variant_table_0".equals(tag)) {
          return new ActivityDoubleVariantTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_double_variant_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICESEND: {
        if ("layout/activity_invoice_send_0".equals(tag)) {
          return new ActivityInvoiceSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLANTDETAIL: {
        if ("layout/activity_plant_detail_0".equals(tag)) {
          return new ActivityPlantDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plant_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ActivityProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTVARIANTS: {
        if ("layout/activity_product_variants_0".equals(tag)) {
          return new ActivityProductVariantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_variants is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTSFORPAGEAREA: {
        if ("layout/activity_products_for_page_area_0".equals(tag)) {
          return new ActivityProductsForPageAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_products_for_page_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTSSEARCH: {
        if ("layout/activity_products_search_0".equals(tag)) {
          return new ActivityProductsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_products_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEETHDETAIL: {
        if ("layout/activity_teeth_detail_0".equals(tag)) {
          return new ActivityTeethDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teeth_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIPSANDTRICKSDETAIL: {
        if ("layout/activity_tips_and_tricks_detail_0".equals(tag)) {
          return new ActivityTipsAndTricksDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tips_and_tricks_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIPSTRICKS: {
        if ("layout/activity_tips_tricks_0".equals(tag)) {
          return new ActivityTipsTricksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tips_tricks is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRACKINGINVOICES: {
        if ("layout/activity_tracking_invoices_0".equals(tag)) {
          return new ActivityTrackingInvoicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tracking_invoices is invalid. Received: " + tag);
      }
      case  LAYOUT_ELEMENTDENTI: {
        if ("layout/element_denti_0".equals(tag)) {
          return new ElementDentiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for element_denti is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCART: {
        if ("layout/fragment_cart_0".equals(tag)) {
          return new FragmentCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATALOG: {
        if ("layout/fragment_catalog_0".equals(tag)) {
          return new FragmentCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOUNTEDPRODUCTS: {
        if ("layout/fragment_discounted_products_0".equals(tag)) {
          return new FragmentDiscountedProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discounted_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTCART: {
        if ("layout/fragment_gift_cart_0".equals(tag)) {
          return new FragmentGiftCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVENTORY: {
        if ("layout/fragment_inventory_0".equals(tag)) {
          return new FragmentInventoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inventory is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVOICES: {
        if ("layout/fragment_invoices_0".equals(tag)) {
          return new FragmentInvoicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invoices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLANT: {
        if ("layout/fragment_plant_0".equals(tag)) {
          return new FragmentPlantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREASSORTMENT: {
        if ("layout/fragment_reassortment_0".equals(tag)) {
          return new FragmentReassortmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reassortment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECHARGE: {
        if ("layout/fragment_recharge_0".equals(tag)) {
          return new FragmentRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONFORM: {
        if ("layout/fragment_registration_form_0".equals(tag)) {
          return new FragmentRegistrationFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEETH: {
        if ("layout/fragment_teeth_0".equals(tag)) {
          return new FragmentTeethBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teeth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIPSANDTRICKSCATEGORY: {
        if ("layout/fragment_tips_and_tricks_category_0".equals(tag)) {
          return new FragmentTipsAndTricksCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tips_and_tricks_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRACKING: {
        if ("layout/fragment_tracking_0".equals(tag)) {
          return new FragmentTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWISHLIST: {
        if ("layout/fragment_wish_list_0".equals(tag)) {
          return new FragmentWishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wish_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERDENTI: {
        if ("layout/header_denti_0".equals(tag)) {
          return new HeaderDentiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_denti is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCART: {
        if ("layout/list_item_cart_0".equals(tag)) {
          return new ListItemCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDOUBLEVARIANTLIST: {
        if ("layout/list_item_double_variant_list_0".equals(tag)) {
          return new ListItemDoubleVariantListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_double_variant_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGIFTCART: {
        if ("layout/list_item_gift_cart_0".equals(tag)) {
          return new ListItemGiftCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gift_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINVOICE: {
        if ("layout/list_item_invoice_0".equals(tag)) {
          return new ListItemInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNEWPRODUCT: {
        if ("layout/list_item_new_product_0".equals(tag)) {
          return new ListItemNewProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_new_product is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNEWPRODUCTMINIMAL: {
        if ("layout/list_item_new_product_minimal_0".equals(tag)) {
          return new ListItemNewProductMinimalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_new_product_minimal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPLANT: {
        if ("layout/list_item_plant_0".equals(tag)) {
          return new ListItemPlantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_plant is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPRODUCTFORPAGEAREA: {
        if ("layout/list_item_product_for_page_area_0".equals(tag)) {
          return new ListItemProductForPageAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_product_for_page_area is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPRODUCTRECHARGEPOINTS: {
        if ("layout/list_item_product_rechargepoints_0".equals(tag)) {
          return new ListItemProductRechargepointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_product_rechargepoints is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREASSORTMENTPRODUCT: {
        if ("layout/list_item_reassortment_product_0".equals(tag)) {
          return new ListItemReassortmentProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reassortment_product is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTIPSANDTRICKS: {
        if ("layout/list_item_tips_and_tricks_0".equals(tag)) {
          return new ListItemTipsAndTricksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tips_and_tricks is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACKING: {
        if ("layout/list_item_tracking_0".equals(tag)) {
          return new ListItemTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACKINGINVOICE: {
        if ("layout/list_item_tracking_invoice_0".equals(tag)) {
          return new ListItemTrackingInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tracking_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWISHLIST: {
        if ("layout/list_item_wish_list_0".equals(tag)) {
          return new ListItemWishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_wish_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWISHLISTHEADER: {
        if ("layout/list_item_wish_list_header_0".equals(tag)) {
          return new ListItemWishListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_wish_list_header is invalid. Received: " + tag);
      }
      // Last case of this method. With it, every id from 1 to 50 has a case, so the switch covers
      // the whole range that the bucket calculation in getDataBinder sends here.
      case  LAYOUT_PAGCATEGORIEVIEWCELL: {
        if ("layout/pagcategorie_view_cell_0".equals(tag)) {
          return new PagcategorieViewCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pagcategorie_view_cell is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder never passes such an id to this
    // method, so every call from there either returns a binding or throws.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 53, using the same tag check and exception as
   * internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_VIEWLOADER: {
        if ("layout/view_loader_0".equals(tag)) {
          return new ViewLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTCONTENT: {
        if ("layout/view_product_content_0".equals(tag)) {
          // ViewProductContentBindingImpl and ViewProductPointsContentBindingImpl are constructed
          // from a View array, so the single root is wrapped in a one-element array. The View[]
          // overload of getDataBinder passes the caller's own array to the same constructors
          // instead.
          return new ViewProductContentBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_product_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTPOINTSCONTENT: {
        if ("layout/view_product_points_content_0".equals(tag)) {
          return new ViewProductPointsContentBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_product_points_content is invalid. Received: " + tag);
      }
    }
    // As in the first dispatch method, this is reached only for an id this switch has no case for,
    // and getDataBinder sends no such id here.
    return null;
  }

  /**
   * Entry point for a layout inflated with one root view. It maps layoutId to an internal id,
   * requires the root to have a tag, then picks the dispatch method by bucket. It returns null
   * when layoutId is not one of the 53 registered layouts, and throws when the root's tag is null
   * or does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table yields 0, which skips the whole block and returns null; in
    // that case the view's tag is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view came from this layout. A root with no tag cannot
      // be verified, so the call fails with RuntimeException instead of binding blindly.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits ids into groups of fifty: (id - 1) / 50 maps 1..50 to 0 and 51..100 to 1. For
      // example, id 20 gives 19 / 50 = 0 and id 53 gives 52 / 50 = 1. Only cases 0 and 1 exist,
      // which covers the current maximum of 53. An id above 100 would give 2 and fall through to
      // return null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null signals that this mapper has no binding for the given layout id, which includes every
    // id missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for layouts whose binding takes several root views. It handles only the two internal
   * ids built from View arrays. Any other registered layout returns null here even if its tag is
   * valid, and so does an unregistered layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. This also keeps views[0] below from
    // throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array go to the binding
      // constructor without inspection.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches directly on the internal id instead of using the bucket split, because only ids
      // 52 and 53 are handled here. Ids 1 to 51 match no case and reach return null.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWPRODUCTCONTENT: {
          if ("layout/view_product_content_0".equals(tag)) {
            // The whole array, not just views[0], goes to the constructor, in the order the caller
            // supplied.
            return new ViewProductContentBindingImpl(component, views);
          }
          // A multi-view layout whose first view carries the wrong tag throws here, just as the
          // single-view path does.
          throw new IllegalArgumentException("The tag for view_product_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTPOINTSCONTENT: {
          if ("layout/view_product_points_content_0".equals(tag)) {
            return new ViewProductPointsContentBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_product_points_content is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag string, such as the literals checked in the dispatch
   * methods, to its R.layout resource id. Returns 0 for a null tag or for one not in
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away. The map lookup below would also give 0 for it, since no
    // null key is ever stored.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what runs its static block, so the tag table is built
    // on the first call to getLayoutId rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because returning the Integer directly as an int would auto-unbox
    // it and throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric variable id to its name from InnerBrLookup. Ids 0 to 9 are known; any other id
   * returns null because SparseArray.get yields null for a missing key. As with getLayoutId, the
   * first call initializes the nested table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers this one relies on; here that is only the library's base adapters mapper,
   * created fresh on each call. The list is sized for that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that mapper's simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the ten names keyed by ids 0 to 9 and is read only through convertBrIdToString. As a
   * nested static class, it is initialized on first access rather than together with the outer
   * class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 holds "_all", and ids 1 to 9 hold the other names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "canAddToCart");
      sKeys.put(2, "catalog_horizontal");
      sKeys.put(3, "invoice");
      sKeys.put(4, "isEditing");
      sKeys.put(5, "isEmpty");
      sKeys.put(6, "listener");
      sKeys.put(7, "loading");
      sKeys.put(8, "position");
      sKeys.put(9, "shouldLogin");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Each key is the exact literal the
   * dispatch methods compare against, and each value is the R.layout resource id, not the internal
   * id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 53 tags put below, one per registered layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Keys must match the dispatch methods' tag literals character for character. If a tag
      // changes in one place but not the other, getLayoutId returns 0 for a view that
      // getDataBinder would still bind, or the reverse.
      sKeys.put("layout/activity_banner_0", R.layout.activity_banner);
      sKeys.put("layout/activity_double_variant_list_0", R.layout.activity_double_variant_list);
      sKeys.put("layout/activity_double_variant_table_0", R.layout.activity_double_variant_table);
      sKeys.put("layout/activity_invoice_send_0", R.layout.activity_invoice_send);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_plant_detail_0", R.layout.activity_plant_detail);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_variants_0", R.layout.activity_product_variants);
      sKeys.put("layout/activity_products_for_page_area_0", R.layout.activity_products_for_page_area);
      sKeys.put("layout/activity_products_search_0", R.layout.activity_products_search);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_teeth_detail_0", R.layout.activity_teeth_detail);
      sKeys.put("layout/activity_tips_and_tricks_detail_0", R.layout.activity_tips_and_tricks_detail);
      sKeys.put("layout/activity_tips_tricks_0", R.layout.activity_tips_tricks);
      sKeys.put("layout/activity_tracking_invoices_0", R.layout.activity_tracking_invoices);
      sKeys.put("layout/element_denti_0", R.layout.element_denti);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_catalog_0", R.layout.fragment_catalog);
      sKeys.put("layout/fragment_discounted_products_0", R.layout.fragment_discounted_products);
      sKeys.put("layout/fragment_gift_cart_0", R.layout.fragment_gift_cart);
      sKeys.put("layout/fragment_inventory_0", R.layout.fragment_inventory);
      sKeys.put("layout/fragment_invoices_0", R.layout.fragment_invoices);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_plant_0", R.layout.fragment_plant);
      sKeys.put("layout/fragment_reassortment_0", R.layout.fragment_reassortment);
      sKeys.put("layout/fragment_recharge_0", R.layout.fragment_recharge);
      sKeys.put("layout/fragment_registration_form_0", R.layout.fragment_registration_form);
      sKeys.put("layout/fragment_teeth_0", R.layout.fragment_teeth);
      sKeys.put("layout/fragment_tips_and_tricks_category_0", R.layout.fragment_tips_and_tricks_category);
      sKeys.put("layout/fragment_tracking_0", R.layout.fragment_tracking);
      sKeys.put("layout/fragment_wish_list_0", R.layout.fragment_wish_list);
      sKeys.put("layout/header_denti_0", R.layout.header_denti);
      sKeys.put("layout/list_item_cart_0", R.layout.list_item_cart);
      sKeys.put("layout/list_item_double_variant_list_0", R.layout.list_item_double_variant_list);
      sKeys.put("layout/list_item_gift_cart_0", R.layout.list_item_gift_cart);
      sKeys.put("layout/list_item_invoice_0", R.layout.list_item_invoice);
      sKeys.put("layout/list_item_new_product_0", R.layout.list_item_new_product);
      sKeys.put("layout/list_item_new_product_minimal_0", R.layout.list_item_new_product_minimal);
      sKeys.put("layout/list_item_plant_0", R.layout.list_item_plant);
      sKeys.put("layout/list_item_product_for_page_area_0", R.layout.list_item_product_for_page_area);
      sKeys.put("layout/list_item_product_rechargepoints_0", R.layout.list_item_product_rechargepoints);
      sKeys.put("layout/list_item_reassortment_product_0", R.layout.list_item_reassortment_product);
      sKeys.put("layout/list_item_tips_and_tricks_0", R.layout.list_item_tips_and_tricks);
      sKeys.put("layout/list_item_tracking_0", R.layout.list_item_tracking);
      sKeys.put("layout/list_item_tracking_invoice_0", R.layout.list_item_tracking_invoice);
      sKeys.put("layout/list_item_wish_list_0", R.layout.list_item_wish_list);
      sKeys.put("layout/list_item_wish_list_header_0", R.layout.list_item_wish_list_header);
      sKeys.put("layout/pagcategorie_view_cell_0", R.layout.pagcategorie_view_cell);
      // These last three tags belong to the layouts handled by internalGetViewDataBinding1. The
      // tag table itself is not split into groups, so any tag is found with a single map lookup.
      sKeys.put("layout/view_loader_0", R.layout.view_loader);
      sKeys.put("layout/view_product_content_0", R.layout.view_product_content);
      sKeys.put("layout/view_product_points_content_0", R.layout.view_product_points_content);
    }
  }
}
