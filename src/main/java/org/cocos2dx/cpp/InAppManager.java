/*
 * Handles in-app purchases through the billing client: construction builds the client, connects,
 * queries four coin packs and sends their ids and prices to C++. Buying goes through
 * launchBillingDesk, and completed purchases arrive both through the client's purchase listener
 * and through a poll that runs every second. Purchases are consumed or acknowledged first, and C++
 * is credited only after that call returns a zero result. The poll stops after the first
 * successful purchase query.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import o0.c_2;
import o0.i_2;

public class InAppManager
{
    AppActivity _appActivity;

    /**
     * Built once in initialize; every billing call goes through it.
     */
    com.android.billingclient.api.a_2 billingClient;
    /**
     * Stays null until the first successful details query. It is set before
     * isBillingClientConnected becomes true, so code guarded by that flag can iterate it.
     */
    List<f_2> productDetails;
    /**
     * Becomes true only after product details arrive, not merely when the connection is made.
     */
    boolean isBillingClientConnected = false;
    
    /**
     * The polling timer; purchaseChecker keeps at most one running.
     */
    Timer schedulerTimer = null;
    
    public InAppManager(AppActivity appActivity)
    {
        _appActivity = appActivity;
        this.initialize();
    }

    private void connectToGooglePlayBilling()
    {
        // When setup returns a b() of 0, the product details are fetched; any other result stops
        // here. The b override reconnects by calling this method again, with no delay.
        billingClient.g(new c_2()
        {
            @Override
            public void a(d_2 billingResult)
            {
                if (billingResult.b() == 0)
                {
                    getProductDetails();
                }
            }

            @Override
            public void b()
            {
                connectToGooglePlayBilling();
            }
        });
    }

    private void getProductDetails()
    {
        // Four product ids are queried as "inapp"; they must match the strings compared in
        // updateConsumables.
        ImmutableList<g_2.b_2> queryList = ImmutableList.of(
                g_2.b_2.a().b("stylist_wedding_fashion_500").c("inapp").a(),
                g_2.b_2.a().b("stylist_wedding_fashion_2000").c("inapp").a(),
                g_2.b_2.a().b("stylist_wedding_fashion_3000").c("inapp").a(),
                g_2.b_2.a().b("stylist_wedding_fashion_5000").c("inapp").a());
        
        g_2 params = g_2.a().b(queryList).a();

        billingClient.e(params, (d_2 billingResult, List<f_2> details) ->
        {
            if (billingResult.b() == 0)
            {
                this.productDetails = details;
                
                // The arrays are parallel, so index i holds the id and price of the same product,
                // in the order the query returned them.
                String[] productIDs = new String[details.size()];
                String[] productPrices = new String[details.size()];
                for (int i = 0; i < details.size(); ++i)
                {
                    productIDs[i] = details.get(i).b();

                    f_2.b_2 oneTimePurchaseOfferDetails = details.get(i).a();
                    productPrices[i] = oneTimePurchaseOfferDetails.a();
                }
    
                _appActivity.callCPPSetShopItemAndPrice(productIDs, productPrices);
                
                // Set last, so the flag never reports readiness before C++ has the shop list.
                isBillingClientConnected = true;
            }
        });
    }

    private void initialize()
    {
        isBillingClientConnected = false;
        
        // When the result is 0 and the list is non-null, every purchase whose c() is 1 and whose
        // f() is false goes down the consume path; other purchases are ignored here and left to
        // the poll.
        billingClient = a_2.d(_appActivity).b().d((d_2 billingResult, List<Purchase> purchases) ->
        {
            if (billingResult.b() == 0 && purchases != null)
            {
                for (Purchase purchase : purchases)
                {
                    // 1 = purchased
                    if (purchase.c() == 1 && !purchase.f())
                    {
                        verifyPurchase(purchase, true);
                    }
                }
            }
        }).a();
        
        connectToGooglePlayBilling();
        
        purchaseChecker();
    }
    
    /**
     * Walks productDetails until an id contains the purchase's first product id as a substring;
     * the amount comes from exact comparisons, not from the matched entry. Example: buying the 500
     * pack may first match the 5000 entry, whose id contains the shorter one, but balance is still
     * 500.
     */
    private void updateConsumables(Purchase purchase)
    {
        boolean isProductFound = false;
        for (f_2 productDetail : productDetails)
        {
            if (isProductFound == false)
            {
                if (productDetail.b().contains((purchase.b()).get(0)))
                {
                    float balance = 0;
                    
                    if(purchase.b().get(0).equals("stylist_wedding_fashion_500"))
                    {
                        balance = 500.0f;
                    }
                    
                    else if(purchase.b().get(0).equals("stylist_wedding_fashion_2000"))
                    {
                        balance = 2000.0f;
                    }
                    
                    else if(purchase.b().get(0).equals("stylist_wedding_fashion_3000"))
                    {
                        balance = 3000.0f;
                    }
                    
                    else if(purchase.b().get(0).equals("stylist_wedding_fashion_5000"))
                    {
                        balance = 5000.0f;
                    }
                    
                    // A nonzero amount ends the search, so later entries cannot credit the
                    // purchase again.
                    if(balance != 0)
                    {
                        isProductFound = true;
                    }
    
                    _appActivity.callCPPUpdatePurchase(balance);
                }
            }
        }
    }
    
    private void updateNonConsumables(Purchase purchase)
    {
        // For remove_ads, a flag is saved in "GameUserDefaultData" with apply and removeAdAction
        // is called. Every id, including remove_ads, is then passed on to callCPPUpdatePurchase.
        if(purchase.b().get(0).equals("remove_ads"))
        {
            SharedPreferences sharedPreferences = _appActivity.getSharedPreferences("GameUserDefaultData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
    
            editor.putBoolean("remove_ads", true);
            editor.apply();
    
            _appActivity.removeAdAction();
        }
        
        String premiumItemID = purchase.b().get(0);
        
        _appActivity.callCPPUpdatePurchase(premiumItemID);
    }
    
    private void verifyPurchase(Purchase purchase, boolean isConsumable)
    {
        // The consumable path credits the amount only after the consume call returns 0; otherwise
        // the purchase is acknowledged and then unlocked. On a nonzero result nothing is credited.
        if (isConsumable)
        {
            o0.d_2 consumeParams = o0.d_2.b().b(purchase.d()).a();

            billingClient.b(consumeParams, (billingResult, outToken) ->
            {
                if (billingResult.b() == 0 )
                {
                    updateConsumables(purchase);
                }
            });
        }
        else
        {
            o0.a_2 ackPurchaseParams = o0.a_2.b()
                    .b(purchase.d()).a();

            billingClient.a(ackPurchaseParams, billingResult ->
            {
                if (billingResult.b() == 0)
                {
                    updateNonConsumables(purchase);
                }
            });
        }
    }
    
    void checkPurchasedItems()
    {
        // Returns until the product details have loaded; the polling timer keeps firing meanwhile.
        if(isBillingClientConnected == false)
        {
            return;
        }
        
        i_2 queryPurchasesParams = i_2.a()
                .b("inapp").a();
        
        billingClient.f(queryPurchasesParams, (billingResult, purchases) ->
        {
            if (billingResult.b() == 0)
            {
                for (Purchase purchase : purchases)
                {
                    if (purchase.c() == 1)
                    {
                        // A purchase whose f() is false is consumed; one whose f() is true goes
                        // straight to updateNonConsumables without another acknowledge.
                        if (!purchase.f())
                        {
                            verifyPurchase(purchase, true);
                        }
                        else
                        {
                            updateNonConsumables(purchase);
                        }
                    }
                }
                
                // The first successful query stops the poll; after that, this method runs only
                // when called elsewhere.
                if(schedulerTimer != null)
                {
                    schedulerTimer.cancel();
                    schedulerTimer = null;
                }
            }
        });
    }
    
    void launchBillingDesk(String productID)
    {
        if(isBillingClientConnected == false)
        {
            return;
        }

        // A linear search by exact id, with -1 meaning not found.
        int productIndex = -1;
        
        for (int i = 0; i < productDetails.size(); ++i)
        {
            if (productID.equals(productDetails.get(i).b()))
            {
                productIndex = i;
                break;
            }
        }
        
        if(productIndex == -1)
        {
            // An unknown id shows a toast and no purchase flow starts.
            Toast.makeText(_appActivity, "The product you requested is NOT available for purchase!", Toast.LENGTH_LONG).show();
            
            return;
        }
        
        f_2 skudetails = productDetails.get(productIndex);
    
        ImmutableList<com.android.billingclient.api.c_2.b_2> queryList = ImmutableList.of(
                    com.android.billingclient.api.c_2.b_2.a()
                        .b(skudetails)
                        .a()
                );

        com.android.billingclient.api.c_2 billingFlowParams = com.android.billingclient.api.c_2.a()
                .b(queryList)
                .a();
        
        // The result of this flow arrives in the purchase listener set up in initialize.
        billingClient.c(_appActivity, billingFlowParams);
    }

    void purchaseChecker()
    {
        // Any earlier timer is cancelled so that only one poll runs.
        if(schedulerTimer != null)
        {
            schedulerTimer.cancel();
            schedulerTimer = null;
        }
        
        schedulerTimer = new Timer();
        // The first check runs after 1000 ms and then every 1000 ms, until checkPurchasedItems
        // cancels the timer after a successful query.
        schedulerTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                checkPurchasedItems();
            }
        }, 1000, 1000);
    }
}
