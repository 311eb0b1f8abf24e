/*
 * Carries customer profile and purchase-history signals that Jackson maps to snake_case JSON keys,
 * ignoring unknown keys on read. Every date is held as a String. Each date field except
 * dateOfFirstTransaction also has a setter taking a java.util.Date, which
 * Converters.convertDateTo_DD_MM_YYYY turns into text, so both setter paths store the same field
 * type. Counts, flags and amounts are primitives, so an unset value reads as 0, 0.0 or false.
 * Three fields are marked deprecated but still map to JSON keys like the rest.
 */
package com.aldarix.sdk.models.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.aldarix.sdk.models.common.Converters;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RiskAssessment {


    /**
     * Stored separately from customerDob and not derived from it, so the two can disagree if they
     * are set inconsistently.
     */
    @JsonProperty("customer_age")
    private int customerAge;
    /**
     * Stays a String whichever setter is used. The String setter stores its argument unchecked, so
     * any text is kept exactly as given.
     */
    @JsonProperty("customer_dob")
    private String customerDob; //DD-MM-YYYY
    @JsonProperty("customer_gender")
    private String customerGender;
    @JsonProperty("customer_nationality")
    private String customerNationality;

    /**
     * These flags default to false, so on this object an omitted flag cannot be told apart from an
     * explicit false.
     */
    @JsonProperty("is_premium_customer")
    private boolean isPremiumCustomer; //Does the user paid services on the platform
    @JsonProperty("is_existing_customer")
    private boolean isExistingCustomer; // For merchant
    @JsonProperty("is_guest_user")
    private boolean isGuestUser;  //True or False

    /**
     * Like customerDob, this can be set from a String or a Date, and the Date overload formats the
     * value before storing it.
     */
    @JsonProperty("account_creation_date")
    private String accountCreationDate; //Accounts creation date with the merchant (DD-MM-YYYY)
    @JsonProperty("platform_account_creation_date")
    private String platformAccountCreationDate; //Account creation with user's Name Surname (DD-MM-YYYY)
    /**
     * Unlike the neighbouring date fields, this has only a String setter, so a Date must be
     * formatted by the caller before it is set.
     */
    @JsonProperty("date_of_first_transaction")
    private String dateOfFirstTransaction; //User's first order date (DD-MM-YYYY)
    @JsonProperty("is_card_on_file")
    private boolean isCardOnFile;
    @JsonProperty("is_COD_customer")
    private boolean isCodCustomer;
    @JsonProperty("has_delivered_order")
    private boolean hasDeliveredOrder;
    @JsonProperty("is_phone_verified")
    private boolean isPhoneVerified;
    @JsonProperty("is_fraudulent_customer")
    private boolean isFraudulentCustomer;  //Has the user/account already attempted fraud?


    /**
     * Amounts here are bare doubles with no currency of their own. As binary doubles, they may not
     * hold decimal amounts such as 0.1 exactly.
     */
    @JsonProperty("total_ltv")
    private double totalLtv;
    @JsonProperty("total_order_count")
    private int totalOrderCount;
    @JsonProperty("order_amount_last3months")
    private double orderAmountLast3months;
    @JsonProperty("order_count_last3months")
    private int orderCountLast3months;
    /**
     * Also accepts a Date through the overload further down.
     */
    @JsonProperty("last_order_date")
    private String lastOrderDate;
    @JsonProperty("last_order_amount")
    private double lastOrderAmount;

    @JsonProperty("reward_program_enrolled")
    private boolean rewardProgramEnrolled;
    /**
     * Held as an int, so the point count is limited to Integer.MAX_VALUE.
     */
    @JsonProperty("reward_program_points")
    private int rewardProgramPoints;

    /**
     * Deprecated fields still carry JSON names and accessors, so setting one still puts its value
     * into the model.
     */
    @Deprecated
    @JsonProperty("has_cod_failed")
    private boolean hasCodFailed;
    @Deprecated
    @JsonProperty("is_vip")
    private boolean isVip;
    @Deprecated
    @JsonProperty("is_fraudster")
    private boolean isFraudster;

    public int getCustomerAge() {
        return customerAge;
    }

    public void setCustomerAge(int customerAge) {
        this.customerAge = customerAge;
    }

    public String getCustomerDob() {
        return customerDob;
    }

    /**
     * Passing a bare null here is ambiguous between this overload and the Date overload and does
     * not compile; cast it to String or Date.
     */
    public void setCustomerDob(String customerDob) {
        this.customerDob = customerDob;
    }

    /**
     * Delegates formatting to Converters.convertDateTo_DD_MM_YYYY and stores its result, so
     * whatever that converter returns for a null Date becomes the field value.
     */
    public void setCustomerDob(Date customerDob) {
        this.customerDob = Converters.convertDateTo_DD_MM_YYYY(customerDob);
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public void setCustomerGender(String customerGender) {
        this.customerGender = customerGender;
    }

    public String getCustomerNationality() {
        return customerNationality;
    }

    public void setCustomerNationality(String customerNationality) {
        this.customerNationality = customerNationality;
    }

    /**
     * The getter and setter drop the is prefix of the field, so setPremiumCustomer writes
     * isPremiumCustomer.
     */
    public boolean isPremiumCustomer() {
        return isPremiumCustomer;
    }

    public void setPremiumCustomer(boolean premiumCustomer) {
        isPremiumCustomer = premiumCustomer;
    }

    public boolean isExistingCustomer() {
        return isExistingCustomer;
    }

    public void setExistingCustomer(boolean existingCustomer) {
        isExistingCustomer = existingCustomer;
    }

    public boolean isGuestUser() {
        return isGuestUser;
    }

    public void setGuestUser(boolean guestUser) {
        isGuestUser = guestUser;
    }

    public String getAccountCreationDate() {
        return accountCreationDate;
    }

    /**
     * Uses the same conversion as setCustomerDob(Date), while the String overload below stores
     * text unchanged.
     */
    public void setAccountCreationDate(Date accountCreationDate) {
        this.accountCreationDate = Converters.convertDateTo_DD_MM_YYYY(accountCreationDate);
    }
    public void setAccountCreationDate(String accountCreationDate) {
        this.accountCreationDate = accountCreationDate;
    }

    public String getPlatformAccountCreationDate() {
        return platformAccountCreationDate;
    }

    public void setPlatformAccountCreationDate(String platformAccountCreationDate) {
        this.platformAccountCreationDate = platformAccountCreationDate;
    }
    /**
     * This Date overload for the platform creation date is converted the same way as the other
     * date setters.
     */
    public void setPlatformAccountCreationDate(Date platformAccountCreationDate) {
        this.platformAccountCreationDate = Converters.convertDateTo_DD_MM_YYYY(platformAccountCreationDate);
    }


    public String getDateOfFirstTransaction() {
        return dateOfFirstTransaction;
    }

    public void setDateOfFirstTransaction(String dateOfFirstTransaction) {
        this.dateOfFirstTransaction = dateOfFirstTransaction;
    }

    public boolean isCardOnFile() {
        return isCardOnFile;
    }

    public void setCardOnFile(boolean cardOnFile) {
        isCardOnFile = cardOnFile;
    }

    public boolean isCodCustomer() {
        return isCodCustomer;
    }

    public void setCodCustomer(boolean codCustomer) {
        isCodCustomer = codCustomer;
    }

    public boolean isHasDeliveredOrder() {
        return hasDeliveredOrder;
    }

    public void setHasDeliveredOrder(boolean hasDeliveredOrder) {
        this.hasDeliveredOrder = hasDeliveredOrder;
    }

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        isPhoneVerified = phoneVerified;
    }

    public boolean isFraudulentCustomer() {
        return isFraudulentCustomer;
    }

    public void setFraudulentCustomer(boolean fraudulentCustomer) {
        isFraudulentCustomer = fraudulentCustomer;
    }

    public double getTotalLtv() {
        return totalLtv;
    }

    public void setTotalLtv(double totalLtv) {
        this.totalLtv = totalLtv;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public double getOrderAmountLast3months() {
        return orderAmountLast3months;
    }

    public void setOrderAmountLast3months(double orderAmountLast3months) {
        this.orderAmountLast3months = orderAmountLast3months;
    }

    public int getOrderCountLast3months() {
        return orderCountLast3months;
    }

    public void setOrderCountLast3months(int orderCountLast3months) {
        this.orderCountLast3months = orderCountLast3months;
    }

    public String getLastOrderDate() {
        return lastOrderDate;
    }

    public void setLastOrderDate(String lastOrderDate) {
        this.lastOrderDate = lastOrderDate;
    }
    /**
     * This Date overload is formatted by the shared converter, matching the other date setters.
     */
    public void setLastOrderDate(Date lastOrderDate) {
        this.lastOrderDate = Converters.convertDateTo_DD_MM_YYYY(lastOrderDate);
    }



    public double getLastOrderAmount() {
        return lastOrderAmount;
    }

    public void setLastOrderAmount(double lastOrderAmount) {
        this.lastOrderAmount = lastOrderAmount;
    }

    public boolean isRewardProgramEnrolled() {
        return rewardProgramEnrolled;
    }

    public void setRewardProgramEnrolled(boolean rewardProgramEnrolled) {
        this.rewardProgramEnrolled = rewardProgramEnrolled;
    }

    public int getRewardProgramPoints() {
        return rewardProgramPoints;
    }

    public void setRewardProgramPoints(int rewardProgramPoints) {
        this.rewardProgramPoints = rewardProgramPoints;
    }

    /**
     * Deprecated accessors stay callable and only raise compiler warnings at call sites, so
     * existing callers keep compiling.
     */
    @Deprecated
    public boolean isHasCodFailed() {
        return hasCodFailed;
    }

    @Deprecated
    public void setHasCodFailed(boolean hasCodFailed) {
        this.hasCodFailed = hasCodFailed;
    }

    @Deprecated
    public boolean isVip() {
        return isVip;
    }

    @Deprecated
    public void setVip(boolean vip) {
        isVip = vip;
    }

    @Deprecated
    public boolean isFraudster() {
        return isFraudster;
    }

    @Deprecated
    public void setFraudster(boolean fraudster) {
        isFraudster = fraudster;
    }
}
