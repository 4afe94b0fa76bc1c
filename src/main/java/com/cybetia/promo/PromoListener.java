/*
 * Callbacks a caller implements to show, hide and react to the closing of a promo.
 */
package com.cybetia.promo;

public interface PromoListener {
   void showPromo();

   void hidePromo();

   void onPromoClosed();
}
