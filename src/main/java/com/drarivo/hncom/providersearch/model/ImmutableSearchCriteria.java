package com.drarivo.hncom.providersearch.model;

import android.support.annotation.Nullable;

import java.util.ArrayList;

/**
 * Generated value type for SearchCriteria. Nullable strings are stored directly. The six non-null
 * or defaulted attributes are resolved at construction through InitShim, so builder values win and
 * the rest fall back to the SearchCriteria defaults.
 */
@SuppressWarnings({"all"})
public final class ImmutableSearchCriteria extends SearchCriteria {
  // Stage markers for each shimmed attribute. INITIALIZING is set while a default is being
  // computed, so re-entry while that default is still being computed is caught as a cycle instead
  // of recursing.
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_INITIALIZED = 1;
  // Exists only while the builder constructor runs and is set to null at its end. Accessors check
  // it so that a default method in SearchCriteria, calling another accessor during construction,
  // gets the shim's value rather than an unset final field.
  private transient volatile InitShim initShim = new InitShim();

  private final ProviderType providerType;
  private final LocationType locationType;
  @Nullable
  private final String currentLocation;
  @Nullable
  private final String address;
  @Nullable
  private final String zipCode;
  @Nullable
  private final String productCode;
  @Nullable
  private final String planName;
  private final boolean isMedicalGroupPlan;
  @Nullable
  private final String medicalGroupId;
  @Nullable
  private final String medicalGroupName;
  @Nullable
  private final String keyword;
  private final int displayGroupId;
  private final boolean isPcp;
  private final SortType sortType;

  // Plain strings are copied first. Shimmed attributes are seeded only when the builder actually
  // set them, so unset ones go to the superclass default. Order matters: every shim seed must
  // happen before the shim getters run.
  private ImmutableSearchCriteria(ImmutableSearchCriteria.Builder builder) {
    this.currentLocation = builder.currentLocation;
    this.address = builder.address;
    this.zipCode = builder.zipCode;
    this.productCode = builder.productCode;
    this.planName = builder.planName;
    this.medicalGroupId = builder.medicalGroupId;
    this.medicalGroupName = builder.medicalGroupName;
    this.keyword = builder.keyword;
    // A null builder value means "not set", so the SearchCriteria default is used instead.
    if (builder.providerType != null) {
      initShim.providerType(builder.providerType);
    }
    if (builder.locationType != null) {
      initShim.locationType(builder.locationType);
    }
    // Primitives cannot be null, so optBits records whether they were set. Without the check, an
    // unset boolean would override the default with false.
    if (builder.isMedicalGroupPlanIsSet()) {
      initShim.isMedicalGroupPlan(builder.isMedicalGroupPlan);
    }
    if (builder.displayGroupIdIsSet()) {
      initShim.displayGroupId(builder.displayGroupId);
    }
    if (builder.isPcpIsSet()) {
      initShim.isPcp(builder.isPcp);
    }
    if (builder.sortType != null) {
      initShim.sortType(builder.sortType);
    }
    // Each getter either returns the seeded value or computes the default once. Defaults that
    // depend on each other resolve in any order, and a true cycle throws IllegalStateException.
    this.providerType = initShim.providerType();
    this.locationType = initShim.locationType();
    this.isMedicalGroupPlan = initShim.isMedicalGroupPlan();
    this.displayGroupId = initShim.displayGroupId();
    this.isPcp = initShim.isPcp();
    this.sortType = initShim.sortType();
    // Clearing the shim switches every accessor to the final fields. The volatile write also
    // publishes the fully built state to other threads reading the field.
    this.initShim = null;
  }

  // Used by the with* copy methods. All values are already resolved, so no shim is needed. Callers
  // must pass non-null providerType, locationType and sortType, because equals and hashCode
  // dereference them.
  private ImmutableSearchCriteria(
      ProviderType providerType,
      LocationType locationType,
      @Nullable String currentLocation,
      @Nullable String address,
      @Nullable String zipCode,
      @Nullable String productCode,
      @Nullable String planName,
      boolean isMedicalGroupPlan,
      @Nullable String medicalGroupId,
      @Nullable String medicalGroupName,
      @Nullable String keyword,
      int displayGroupId,
      boolean isPcp,
      SortType sortType) {
    this.providerType = providerType;
    this.locationType = locationType;
    this.currentLocation = currentLocation;
    this.address = address;
    this.zipCode = zipCode;
    this.productCode = productCode;
    this.planName = planName;
    this.isMedicalGroupPlan = isMedicalGroupPlan;
    this.medicalGroupId = medicalGroupId;
    this.medicalGroupName = medicalGroupName;
    this.keyword = keyword;
    this.displayGroupId = displayGroupId;
    this.isPcp = isPcp;
    this.sortType = sortType;
    this.initShim = null;
  }

  /**
   * @return The value of the {@code providerType} attribute
   */
  @Override
  public ProviderType providerType() {
    // The field is read once into a local because initShim is volatile and may become null between
    // a check and a second read.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.providerType()
        : this.providerType;
  }

  /**
   * @return The value of the {@code locationType} attribute
   */
  @Override
  public LocationType locationType() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.locationType()
        : this.locationType;
  }

  /**
   * @return The value of the {@code currentLocation} attribute
   */
  @Override
  @Nullable
  public String currentLocation() {
    return currentLocation;
  }

  /**
   * @return The value of the {@code address} attribute
   */
  @Override
  @Nullable
  public String address() {
    return address;
  }

  /**
   * @return The value of the {@code zipCode} attribute
   */
  @Override
  @Nullable
  public String zipCode() {
    return zipCode;
  }

  /**
   * @return The value of the {@code productCode} attribute
   */
  @Override
  @Nullable
  public String productCode() {
    return productCode;
  }

  /**
   * @return The value of the {@code planName} attribute
   */
  @Override
  @Nullable
  public String planName() {
    return planName;
  }

  /**
   * @return The value of the {@code isMedicalGroupPlan} attribute
   */
  @Override
  public boolean isMedicalGroupPlan() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isMedicalGroupPlan()
        : this.isMedicalGroupPlan;
  }

  /**
   * @return The value of the {@code medicalGroupId} attribute
   */
  @Override
  @Nullable
  public String medicalGroupId() {
    return medicalGroupId;
  }

  /**
   * @return The value of the {@code medicalGroupName} attribute
   */
  @Override
  @Nullable
  public String medicalGroupName() {
    return medicalGroupName;
  }

  /**
   * @return The value of the {@code keyword} attribute
   */
  @Override
  @Nullable
  public String keyword() {
    return keyword;
  }

  /**
   * @return The value of the {@code displayGroupId} attribute
   */
  @Override
  public int displayGroupId() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.displayGroupId()
        : this.displayGroupId;
  }

  /**
   * @return The value of the {@code isPcp} attribute
   */
  @Override
  public boolean isPcp() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isPcp()
        : this.isPcp;
  }

  /**
   * @return The value of the {@code sortType} attribute
   */
  @Override
  public SortType sortType() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.sortType()
        : this.sortType;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#providerType() providerType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for providerType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withProviderType(ProviderType value) {
    // Identity comparison is enough for enum values. Returning this avoids an allocation when
    // nothing changes. A null argument is rejected only if it differs from the current value,
    // which a constructed instance never holds as null.
    if (this.providerType == value) return this;
    ProviderType newValue = requireNonNull(value, "providerType");
    return new ImmutableSearchCriteria(
        newValue,
        this.locationType,
        this.currentLocation,
        this.address,
        this.zipCode,
        this.productCode,
        this.planName,
        this.isMedicalGroupPlan,
        this.medicalGroupId,
        this.medicalGroupName,
        this.keyword,
        this.displayGroupId,
        this.isPcp,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#locationType() locationType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for locationType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withLocationType(LocationType value) {
    if (this.locationType == value) return this;
    LocationType newValue = requireNonNull(value, "locationType");
    return new ImmutableSearchCriteria(
        this.providerType,
        newValue,
        this.currentLocation,
        this.address,
        this.zipCode,
        this.productCode,
        this.planName,
        this.isMedicalGroupPlan,
        this.medicalGroupId,
        this.medicalGroupName,
        this.keyword,
        this.displayGroupId,
        this.isPcp,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#currentLocation() currentLocation} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for currentLocation (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withCurrentLocation(@Nullable String value) {
    // Null-safe comparison. Passing null clears the attribute, and passing an equal string returns
    // the same instance.
    if (equals(this.currentLocation, value)) return this;
    return new ImmutableSearchCriteria(
        this.providerType,
        this.locationType,
        value,
        this.address,
        this.zipCode,
        this.productCode,
        this.planName,
        this.isMedicalGroupPlan,
        this.medicalGroupId,
        this.medicalGroupName,
        this.keyword,
        this.displayGroupId,
        this.isPcp,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#address() address} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for address (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withAddress(@Nullable String value) {
    if (equals(this.address, value)) return this;
    return new ImmutableSearchCriteria(
        this.providerType,
        this.locationType,
        this.currentLocation,
        value,
        this.zipCode,
        this.productCode,
        this.planName,
        this.isMedicalGroupPlan,
        this.medicalGroupId,
        this.medicalGroupName,
        this.keyword,
        this.displayGroupId,
        this.isPcp,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#zipCode() zipCode} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for zipCode (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withZipCode(@Nullable String value) {
    if (equals(this.zipCode, value)) return this;
    return new ImmutableSearchCriteria(
        this.providerType,
        this.locationType,
        this.currentLocation,
        this.address,
        value,
        this.productCode,
        this.planName,
        this.isMedicalGroupPlan,
        this.medicalGroupId,
        this.medicalGroupName,
        this.keyword,
        this.displayGroupId,
        this.isPcp,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#productCode() productCode} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for productCode (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withProductCode(@Nullable String value) {
    if (equals(this.productCode, value)) return this;
    return new ImmutableSearchCriteria(
        this.providerType,
        this.locationType,
        this.currentLocation,
        this.address,
        this.zipCode,
        value,
        this.planName,
        this.isMedicalGroupPlan,
        this.medicalGroupId,
        this.medicalGroupName,
        this.keyword,
        this.displayGroupId,
        this.isPcp,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#planName() planName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for planName (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withPlanName(@Nullable String value) {
    if (equals(this.planName, value)) return this;
    return new ImmutableSearchCriteria(
        this.providerType,
        this.locationType,
        this.currentLocation,
        this.address,
        this.zipCode,
        this.productCode,
        value,
        this.isMedicalGroupPlan,
        this.medicalGroupId,
        this.medicalGroupName,
        this.keyword,
        this.displayGroupId,
        this.isPcp,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#isMedicalGroupPlan() isMedicalGroupPlan} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isMedicalGroupPlan
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withIsMedicalGroupPlan(boolean value) {
    if (this.isMedicalGroupPlan == value) return this;
    return new ImmutableSearchCriteria(
        this.providerType,
        this.locationType,
        this.currentLocation,
        this.address,
        this.zipCode,
        this.productCode,
        this.planName,
        value,
        this.medicalGroupId,
        this.medicalGroupName,
        this.keyword,
        this.displayGroupId,
        this.isPcp,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#medicalGroupId() medicalGroupId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for medicalGroupId (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withMedicalGroupId(@Nullable String value) {
    if (equals(this.medicalGroupId, value)) return this;
    return new ImmutableSearchCriteria(
        this.providerType,
        this.locationType,
        this.currentLocation,
        this.address,
        this.zipCode,
        this.productCode,
        this.planName,
        this.isMedicalGroupPlan,
        value,
        this.medicalGroupName,
        this.keyword,
        this.displayGroupId,
        this.isPcp,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#medicalGroupName() medicalGroupName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for medicalGroupName (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withMedicalGroupName(@Nullable String value) {
    if (equals(this.medicalGroupName, value)) return this;
    return new ImmutableSearchCriteria(
        this.providerType,
        this.locationType,
        this.currentLocation,
        this.address,
        this.zipCode,
        this.productCode,
        this.planName,
        this.isMedicalGroupPlan,
        this.medicalGroupId,
        value,
        this.keyword,
        this.displayGroupId,
        this.isPcp,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#keyword() keyword} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for keyword (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withKeyword(@Nullable String value) {
    if (equals(this.keyword, value)) return this;
    return new ImmutableSearchCriteria(
        this.providerType,
        this.locationType,
        this.currentLocation,
        this.address,
        this.zipCode,
        this.productCode,
        this.planName,
        this.isMedicalGroupPlan,
        this.medicalGroupId,
        this.medicalGroupName,
        value,
        this.displayGroupId,
        this.isPcp,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#displayGroupId() displayGroupId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for displayGroupId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withDisplayGroupId(int value) {
    // A changed value yields a new instance. The original is never modified.
    if (this.displayGroupId == value) return this;
    return new ImmutableSearchCriteria(
        this.providerType,
        this.locationType,
        this.currentLocation,
        this.address,
        this.zipCode,
        this.productCode,
        this.planName,
        this.isMedicalGroupPlan,
        this.medicalGroupId,
        this.medicalGroupName,
        this.keyword,
        value,
        this.isPcp,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#isPcp() isPcp} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isPcp
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withIsPcp(boolean value) {
    if (this.isPcp == value) return this;
    return new ImmutableSearchCriteria(
        this.providerType,
        this.locationType,
        this.currentLocation,
        this.address,
        this.zipCode,
        this.productCode,
        this.planName,
        this.isMedicalGroupPlan,
        this.medicalGroupId,
        this.medicalGroupName,
        this.keyword,
        this.displayGroupId,
        value,
        this.sortType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SearchCriteria#sortType() sortType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sortType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSearchCriteria withSortType(SortType value) {
    if (this.sortType == value) return this;
    SortType newValue = requireNonNull(value, "sortType");
    return new ImmutableSearchCriteria(
        this.providerType,
        this.locationType,
        this.currentLocation,
        this.address,
        this.zipCode,
        this.productCode,
        this.planName,
        this.isMedicalGroupPlan,
        this.medicalGroupId,
        this.medicalGroupName,
        this.keyword,
        this.displayGroupId,
        this.isPcp,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSearchCriteria} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSearchCriteria
        && equalTo((ImmutableSearchCriteria) another);
  }

  // providerType, locationType and sortType are dereferenced without null checks. This relies on
  // the constructors never leaving them null.
  private boolean equalTo(ImmutableSearchCriteria another) {
    return providerType.equals(another.providerType)
        && locationType.equals(another.locationType)
        && equals(currentLocation, another.currentLocation)
        && equals(address, another.address)
        && equals(zipCode, another.zipCode)
        && equals(productCode, another.productCode)
        && equals(planName, another.planName)
        && isMedicalGroupPlan == another.isMedicalGroupPlan
        && equals(medicalGroupId, another.medicalGroupId)
        && equals(medicalGroupName, another.medicalGroupName)
        && equals(keyword, another.keyword)
        && displayGroupId == another.displayGroupId
        && isPcp == another.isPcp
        && sortType.equals(another.sortType);
  }

  /**
   * Computes a hash code from attributes: {@code providerType}, {@code locationType}, {@code currentLocation}, {@code address}, {@code zipCode}, {@code productCode}, {@code planName}, {@code isMedicalGroupPlan}, {@code medicalGroupId}, {@code medicalGroupName}, {@code keyword}, {@code displayGroupId}, {@code isPcp}, {@code sortType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Follows the standard 31-style pattern with multiplier 17 and seed 527 (31 * 17). Booleans
    // map to 1231 and 1237, the values Boolean.hashCode uses. Overflow simply wraps, which is
    // harmless for a hash.
    int h = 527 + providerType.hashCode();
    h = h * 17 + locationType.hashCode();
    h = h * 17 + hashCode(currentLocation);
    h = h * 17 + hashCode(address);
    h = h * 17 + hashCode(zipCode);
    h = h * 17 + hashCode(productCode);
    h = h * 17 + hashCode(planName);
    h = h * 17 + (isMedicalGroupPlan ? 1231 : 1237);
    h = h * 17 + hashCode(medicalGroupId);
    h = h * 17 + hashCode(medicalGroupName);
    h = h * 17 + hashCode(keyword);
    // The raw int is folded in, so a negative displayGroupId is fine.
    h = h * 17 + displayGroupId;
    h = h * 17 + (isPcp ? 1231 : 1237);
    h = h * 17 + sortType.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SearchCriteria} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "SearchCriteria{"
        + "providerType=" + providerType
        + ", locationType=" + locationType
        + ", currentLocation=" + currentLocation
        + ", address=" + address
        + ", zipCode=" + zipCode
        + ", productCode=" + productCode
        + ", planName=" + planName
        + ", isMedicalGroupPlan=" + isMedicalGroupPlan
        + ", medicalGroupId=" + medicalGroupId
        + ", medicalGroupName=" + medicalGroupName
        + ", keyword=" + keyword
        + ", displayGroupId=" + displayGroupId
        + ", isPcp=" + isPcp
        + ", sortType=" + sortType
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link SearchCriteria} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SearchCriteria instance
   */
  public static ImmutableSearchCriteria copyOf(SearchCriteria instance) {
    // An instance that is already immutable is returned without copying, since it cannot change.
    if (instance instanceof ImmutableSearchCriteria) {
      return (ImmutableSearchCriteria) instance;
    }
    return ImmutableSearchCriteria.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSearchCriteria ImmutableSearchCriteria}.
   * <pre>
   * ImmutableSearchCriteria.builder()
   *    .providerType(com.drarivo.hncom.providersearch.model.ProviderType) // optional {@link SearchCriteria#providerType() providerType}
   *    .locationType(com.drarivo.hncom.providersearch.model.LocationType) // optional {@link SearchCriteria#locationType() locationType}
   *    .currentLocation(String | null) // nullable {@link SearchCriteria#currentLocation() currentLocation}
   *    .address(String | null) // nullable {@link SearchCriteria#address() address}
   *    .zipCode(String | null) // nullable {@link SearchCriteria#zipCode() zipCode}
   *    .productCode(String | null) // nullable {@link SearchCriteria#productCode() productCode}
   *    .planName(String | null) // nullable {@link SearchCriteria#planName() planName}
   *    .isMedicalGroupPlan(boolean) // optional {@link SearchCriteria#isMedicalGroupPlan() isMedicalGroupPlan}
   *    .medicalGroupId(String | null) // nullable {@link SearchCriteria#medicalGroupId() medicalGroupId}
   *    .medicalGroupName(String | null) // nullable {@link SearchCriteria#medicalGroupName() medicalGroupName}
   *    .keyword(String | null) // nullable {@link SearchCriteria#keyword() keyword}
   *    .displayGroupId(int) // optional {@link SearchCriteria#displayGroupId() displayGroupId}
   *    .isPcp(boolean) // optional {@link SearchCriteria#isPcp() isPcp}
   *    .sortType(com.drarivo.hncom.providersearch.model.SortType) // optional {@link SearchCriteria#sortType() sortType}
   *    .build();
   * </pre>
   * @return A new ImmutableSearchCriteria builder
   */
  public static ImmutableSearchCriteria.Builder builder() {
    return new ImmutableSearchCriteria.Builder();
  }

  // Local variant of the null check, so the class does not depend on java.util.Objects. The
  // message names the offending attribute.
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  // Null hashes to 0, so nullable strings can take part in hashCode.
  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  // True when both values are null or the same reference, otherwise it defers to left.equals. A
  // null left value never throws.
  private static boolean equals(Object left, Object right) {
    return left == right || left != null && left.equals(right);
  }

  /**
   * Builds instances of type {@link ImmutableSearchCriteria ImmutableSearchCriteria}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each bit marks that a primitive attribute was set explicitly. The bits are distinct so they
     * can be OR-ed into optBits independently.
     */
    private static final long OPT_BIT_IS_MEDICAL_GROUP_PLAN = 0x1L;
    private static final long OPT_BIT_DISPLAY_GROUP_ID = 0x2L;
    private static final long OPT_BIT_IS_PCP = 0x4L;
    private long optBits;

    private ProviderType providerType;
    private LocationType locationType;
    private String currentLocation;
    private String address;
    private String zipCode;
    private String productCode;
    private String planName;
    private boolean isMedicalGroupPlan;
    private String medicalGroupId;
    private String medicalGroupName;
    private String keyword;
    private int displayGroupId;
    private boolean isPcp;
    private SortType sortType;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SearchCriteria} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(SearchCriteria instance) {
      // Copies every attribute through its accessor. Null strings are skipped, so a value already
      // in this builder survives a null in the source. Primitives and non-null attributes are
      // always overwritten.
      ImmutableSearchCriteria.requireNonNull(instance, "instance");
      // Throws NullPointerException if the source returns a null providerType.
      providerType(instance.providerType());
      locationType(instance.locationType());
      String currentLocationValue = instance.currentLocation();
      if (currentLocationValue != null) {
        currentLocation(currentLocationValue);
      }
      String addressValue = instance.address();
      if (addressValue != null) {
        address(addressValue);
      }
      String zipCodeValue = instance.zipCode();
      if (zipCodeValue != null) {
        zipCode(zipCodeValue);
      }
      String productCodeValue = instance.productCode();
      if (productCodeValue != null) {
        productCode(productCodeValue);
      }
      String planNameValue = instance.planName();
      if (planNameValue != null) {
        planName(planNameValue);
      }
      // Calling the setter also marks the bit as set, so the copied value overrides the default
      // even when it is false or 0.
      isMedicalGroupPlan(instance.isMedicalGroupPlan());
      String medicalGroupIdValue = instance.medicalGroupId();
      if (medicalGroupIdValue != null) {
        medicalGroupId(medicalGroupIdValue);
      }
      String medicalGroupNameValue = instance.medicalGroupName();
      if (medicalGroupNameValue != null) {
        medicalGroupName(medicalGroupNameValue);
      }
      String keywordValue = instance.keyword();
      if (keywordValue != null) {
        keyword(keywordValue);
      }
      displayGroupId(instance.displayGroupId());
      isPcp(instance.isPcp());
      sortType(instance.sortType());
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#providerType() providerType} attribute.
     * @param providerType The value for providerType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder providerType(ProviderType providerType) {
      // Rejects null at once, so build never sees an explicitly set null. Leaving the attribute
      // unset instead lets the default apply.
      this.providerType = ImmutableSearchCriteria.requireNonNull(providerType, "providerType");
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#locationType() locationType} attribute.
     * @param locationType The value for locationType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder locationType(LocationType locationType) {
      this.locationType = ImmutableSearchCriteria.requireNonNull(locationType, "locationType");
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#currentLocation() currentLocation} attribute.
     * @param currentLocation The value for currentLocation (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder currentLocation(@Nullable String currentLocation) {
      this.currentLocation = currentLocation;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#address() address} attribute.
     * @param address The value for address (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder address(@Nullable String address) {
      this.address = address;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#zipCode() zipCode} attribute.
     * @param zipCode The value for zipCode (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder zipCode(@Nullable String zipCode) {
      this.zipCode = zipCode;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#productCode() productCode} attribute.
     * @param productCode The value for productCode (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder productCode(@Nullable String productCode) {
      this.productCode = productCode;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#planName() planName} attribute.
     * @param planName The value for planName (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder planName(@Nullable String planName) {
      this.planName = planName;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#isMedicalGroupPlan() isMedicalGroupPlan} attribute.
     * @param isMedicalGroupPlan The value for isMedicalGroupPlan 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder isMedicalGroupPlan(boolean isMedicalGroupPlan) {
      this.isMedicalGroupPlan = isMedicalGroupPlan;
      // Marks the attribute as explicitly set, which isMedicalGroupPlanIsSet reads during build.
      optBits |= OPT_BIT_IS_MEDICAL_GROUP_PLAN;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#medicalGroupId() medicalGroupId} attribute.
     * @param medicalGroupId The value for medicalGroupId (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder medicalGroupId(@Nullable String medicalGroupId) {
      this.medicalGroupId = medicalGroupId;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#medicalGroupName() medicalGroupName} attribute.
     * @param medicalGroupName The value for medicalGroupName (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder medicalGroupName(@Nullable String medicalGroupName) {
      this.medicalGroupName = medicalGroupName;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#keyword() keyword} attribute.
     * @param keyword The value for keyword (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder keyword(@Nullable String keyword) {
      this.keyword = keyword;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#displayGroupId() displayGroupId} attribute.
     * @param displayGroupId The value for displayGroupId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder displayGroupId(int displayGroupId) {
      this.displayGroupId = displayGroupId;
      optBits |= OPT_BIT_DISPLAY_GROUP_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#isPcp() isPcp} attribute.
     * @param isPcp The value for isPcp 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder isPcp(boolean isPcp) {
      this.isPcp = isPcp;
      optBits |= OPT_BIT_IS_PCP;
      return this;
    }

    /**
     * Initializes the value for the {@link SearchCriteria#sortType() sortType} attribute.
     * @param sortType The value for sortType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder sortType(SortType sortType) {
      this.sortType = ImmutableSearchCriteria.requireNonNull(sortType, "sortType");
      return this;
    }

    /**
     * Builds a new {@link ImmutableSearchCriteria ImmutableSearchCriteria}.
     * @return An immutable instance of SearchCriteria
     */
    public ImmutableSearchCriteria build() {
      // Each call yields a new instance. The builder can be reused, and later changes do not
      // affect instances already built.
      return new ImmutableSearchCriteria(this);
    }

    private boolean isMedicalGroupPlanIsSet() {
      return (optBits & OPT_BIT_IS_MEDICAL_GROUP_PLAN) != 0;
    }

    private boolean displayGroupIdIsSet() {
      return (optBits & OPT_BIT_DISPLAY_GROUP_ID) != 0;
    }

    private boolean isPcpIsSet() {
      return (optBits & OPT_BIT_IS_PCP) != 0;
    }
  }

  // One stage and one value per attribute that has a default. The getter computes the default
  // lazily through the SearchCriteria super accessor, and the setter seeds the value directly from
  // the builder.
  private final class InitShim {
    private int providerTypeStage = STAGE_UNINITIALIZED;
    private ProviderType providerType;

    ProviderType providerType() {
      // Reaching this while INITIALIZING means the default for this attribute, directly or through
      // another accessor, asked for itself.
      if (providerTypeStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (providerTypeStage == STAGE_UNINITIALIZED) {
        providerTypeStage = STAGE_INITIALIZING;
        // The result from super is null-checked, so a default that returns null fails here with
        // the attribute name.
        this.providerType = requireNonNull(ImmutableSearchCriteria.super.providerType(), "providerType");
        providerTypeStage = STAGE_INITIALIZED;
      }
      return this.providerType;
    }

    /**
     * Seeding marks the attribute INITIALIZED, so the super default is never called for it.
     */
    void providerType(ProviderType providerType) {
      this.providerType = providerType;
      providerTypeStage = STAGE_INITIALIZED;
    }

    private int locationTypeStage = STAGE_UNINITIALIZED;
    private LocationType locationType;

    LocationType locationType() {
      if (locationTypeStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (locationTypeStage == STAGE_UNINITIALIZED) {
        locationTypeStage = STAGE_INITIALIZING;
        this.locationType = requireNonNull(ImmutableSearchCriteria.super.locationType(), "locationType");
        locationTypeStage = STAGE_INITIALIZED;
      }
      return this.locationType;
    }

    void locationType(LocationType locationType) {
      this.locationType = locationType;
      locationTypeStage = STAGE_INITIALIZED;
    }

    private int isMedicalGroupPlanStage = STAGE_UNINITIALIZED;
    private boolean isMedicalGroupPlan;

    boolean isMedicalGroupPlan() {
      if (isMedicalGroupPlanStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (isMedicalGroupPlanStage == STAGE_UNINITIALIZED) {
        isMedicalGroupPlanStage = STAGE_INITIALIZING;
        // No null check here because the result is a primitive.
        this.isMedicalGroupPlan = ImmutableSearchCriteria.super.isMedicalGroupPlan();
        isMedicalGroupPlanStage = STAGE_INITIALIZED;
      }
      return this.isMedicalGroupPlan;
    }

    void isMedicalGroupPlan(boolean isMedicalGroupPlan) {
      this.isMedicalGroupPlan = isMedicalGroupPlan;
      isMedicalGroupPlanStage = STAGE_INITIALIZED;
    }

    private int displayGroupIdStage = STAGE_UNINITIALIZED;
    private int displayGroupId;

    int displayGroupId() {
      if (displayGroupIdStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (displayGroupIdStage == STAGE_UNINITIALIZED) {
        displayGroupIdStage = STAGE_INITIALIZING;
        this.displayGroupId = ImmutableSearchCriteria.super.displayGroupId();
        displayGroupIdStage = STAGE_INITIALIZED;
      }
      return this.displayGroupId;
    }

    void displayGroupId(int displayGroupId) {
      this.displayGroupId = displayGroupId;
      displayGroupIdStage = STAGE_INITIALIZED;
    }

    private int isPcpStage = STAGE_UNINITIALIZED;
    private boolean isPcp;

    boolean isPcp() {
      if (isPcpStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (isPcpStage == STAGE_UNINITIALIZED) {
        isPcpStage = STAGE_INITIALIZING;
        this.isPcp = ImmutableSearchCriteria.super.isPcp();
        isPcpStage = STAGE_INITIALIZED;
      }
      return this.isPcp;
    }

    void isPcp(boolean isPcp) {
      this.isPcp = isPcp;
      isPcpStage = STAGE_INITIALIZED;
    }

    private int sortTypeStage = STAGE_UNINITIALIZED;
    private SortType sortType;

    SortType sortType() {
      if (sortTypeStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (sortTypeStage == STAGE_UNINITIALIZED) {
        sortTypeStage = STAGE_INITIALIZING;
        this.sortType = requireNonNull(ImmutableSearchCriteria.super.sortType(), "sortType");
        sortTypeStage = STAGE_INITIALIZED;
      }
      return this.sortType;
    }

    void sortType(SortType sortType) {
      this.sortType = sortType;
      sortTypeStage = STAGE_INITIALIZED;
    }

    /**
     * Lists every attribute still in INITIALIZING, which is the chain of defaults involved in the
     * cycle, for example [providerType, sortType].
     */
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = new ArrayList<>();
      if (providerTypeStage == STAGE_INITIALIZING) attributes.add("providerType");
      if (locationTypeStage == STAGE_INITIALIZING) attributes.add("locationType");
      if (isMedicalGroupPlanStage == STAGE_INITIALIZING) attributes.add("isMedicalGroupPlan");
      if (displayGroupIdStage == STAGE_INITIALIZING) attributes.add("displayGroupId");
      if (isPcpStage == STAGE_INITIALIZING) attributes.add("isPcp");
      if (sortTypeStage == STAGE_INITIALIZING) attributes.add("sortType");
      return "Cannot build SearchCriteria, attribute initializers form cycle" + attributes;
    }
  }
}
