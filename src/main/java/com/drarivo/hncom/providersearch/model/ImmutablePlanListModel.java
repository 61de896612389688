package com.drarivo.hncom.providersearch.model;

import android.util.Pair;

import com.drarivo.hncom.PlanInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link PlanListModel}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutablePlanListModel.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutablePlanListModel.of()}.
 */
@SuppressWarnings({"all"})
public final class ImmutablePlanListModel extends PlanListModel {
  private final ArrayList<PlanInfo> plans;
  private final ArrayList<PlanDisplayGroup> displayGroups;
  private final String filterText;

  // Used only by of(). It checks both lists for null and always leaves filterText null.
  private ImmutablePlanListModel(
      ArrayList<PlanInfo> plans,
      ArrayList<PlanDisplayGroup> displayGroups) {
    this.plans = requireNonNull(plans, "plans");
    this.displayGroups = requireNonNull(displayGroups, "displayGroups");
    this.filterText = null;
  }

  // Performs no checks of its own. The builder and the with-methods have already checked plans and
  // displayGroups for null.
  private ImmutablePlanListModel(ArrayList<PlanInfo> plans, ArrayList<PlanDisplayGroup> displayGroups, String filterText) {
    this.plans = plans;
    this.displayGroups = displayGroups;
    this.filterText = filterText;
  }

  /**
   * @return The value of the {@code plans} attribute
   */
  @Override
  public ArrayList<PlanInfo> plans() {
    return plans;
  }

  /**
   * @return The value of the {@code displayGroups} attribute
   */
  @Override
  public ArrayList<PlanDisplayGroup> displayGroups() {
    return displayGroups;
  }

  /**
   * @return The value of the {@code filterText} attribute
   */
  @Override
  public String filterText() {
    return filterText;
  }

  /**
   * Copy the current immutable object with a value for the {@code plans} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for plans
   * @return A modified copy or the {@code this} object
   */
  public final ImmutablePlanListModel withPlans(ArrayList<PlanInfo> value) {
    // Passing the same list instance returns this. An equal but distinct list still creates a
    // copy.
    if (this.plans == value) return this;
    ArrayList<PlanInfo> newValue = requireNonNull(value, "plans");
    return new ImmutablePlanListModel(newValue, this.displayGroups, this.filterText);
  }

  /**
   * Copy the current immutable object with a value for the {@code displayGroups} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for displayGroups
   * @return A modified copy or the {@code this} object
   */
  public final ImmutablePlanListModel withDisplayGroups(ArrayList<PlanDisplayGroup> value) {
    // Passing the same displayGroups instance returns this. A distinct list is null-checked before
    // it is copied in.
    if (this.displayGroups == value) return this;
    ArrayList<PlanDisplayGroup> newValue = requireNonNull(value, "displayGroups");
    return new ImmutablePlanListModel(this.plans, newValue, this.filterText);
  }

  /**
   * Copy the current immutable object with a value for the {@code filterText} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for filterText
   * @return A modified copy or the {@code this} object
   */
  public final ImmutablePlanListModel withFilterText(String value) {
    // Null-safe comparison, so repeating the current filter, including null, returns this.
    if (equals(this.filterText, value)) return this;
    return new ImmutablePlanListModel(this.plans, this.displayGroups, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePlanListModel} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePlanListModel
        && equalTo((ImmutablePlanListModel) another);
  }

  private boolean equalTo(ImmutablePlanListModel another) {
    // plans and displayGroups are never null after construction, so calling equals on them
    // directly cannot throw.
    return plans.equals(another.plans)
        && displayGroups.equals(another.displayGroups)
        && equals(filterText, another.filterText);
  }

  // Bit 0x1 records that groupedPlans has been computed. The volatile write publishes the list to
  // other threads.
  private volatile long lazyInitBitmap;
  private static final long GROUPED_PLANS_LAZY_INIT_BIT = 0x1L;

  private ArrayList<Pair<PlanDisplayGroup, ArrayList<PlanInfo>>> groupedPlans;

  /**
   * Returns a computed groupedPlans.
   * The computed value is <a href="http://en.wikipedia.org/wiki/Memoization">memoized</a>.
   * @return The computed value
   */
  @Override
  public ArrayList<Pair<PlanDisplayGroup, ArrayList<PlanInfo>>> groupedPlans() {
    // Double-checked locking: the outer check avoids the lock after the first call, and the inner
    // check keeps the list from being computed twice.
    if ((lazyInitBitmap & GROUPED_PLANS_LAZY_INIT_BIT) == 0) {
      synchronized (this) {
        if ((lazyInitBitmap & GROUPED_PLANS_LAZY_INIT_BIT) == 0) {
          // The field is assigned before the bit is set, so a thread that sees the bit never reads
          // a null list.
          this.groupedPlans = requireNonNull(super.groupedPlans(), "groupedPlans");
          lazyInitBitmap |= GROUPED_PLANS_LAZY_INIT_BIT;
        }
      }
    }
    return groupedPlans;
  }

  /**
   * Computes a hash code from attributes: {@code plans}, {@code displayGroups}, {@code filterText}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each attribute is folded in with multiplier 17, starting from 31. A null filterText
    // contributes 0.
    int h = 31;
    h = h * 17 + plans.hashCode();
    h = h * 17 + displayGroups.hashCode();
    h = h * 17 + hashCode(filterText);
    return h;
  }

  /**
   * Prints the immutable value {@code PlanListModel} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "PlanListModel{"
        + "plans=" + plans
        + ", displayGroups=" + displayGroups
        + ", filterText=" + filterText
        + "}";
  }

  /**
   * Construct a new immutable {@code PlanListModel} instance.
   * @param plans The value for the {@code plans} attribute
   * @param displayGroups The value for the {@code displayGroups} attribute
   * @return An immutable PlanListModel instance
   */
  public static ImmutablePlanListModel of(ArrayList<PlanInfo> plans, ArrayList<PlanDisplayGroup> displayGroups) {
    // Both lists are required and checked for null, and the instance is created with a null
    // filterText.
    return new ImmutablePlanListModel(plans, displayGroups);
  }

  /**
   * Creates an immutable copy of a {@link PlanListModel} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PlanListModel instance
   */
  public static ImmutablePlanListModel copyOf(PlanListModel instance) {
    // An instance that is already immutable is returned unchanged.
    if (instance instanceof ImmutablePlanListModel) {
      return (ImmutablePlanListModel) instance;
    }
    return ImmutablePlanListModel.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePlanListModel ImmutablePlanListModel}.
   * <pre>
   * ImmutablePlanListModel.builder()
   *    .plans(java.util.ArrayList&amp;lt;com.drarivo.hncom.PlanInfo&amp;gt;) // required {@link PlanListModel#plans() plans}
   *    .displayGroups(java.util.ArrayList&amp;lt;com.drarivo.hncom.providersearch.model.PlanDisplayGroup&amp;gt;) // required {@link PlanListModel#displayGroups() displayGroups}
   *    .filterText(String | null) // nullable {@link PlanListModel#filterText() filterText}
   *    .build();
   * </pre>
   * @return A new ImmutablePlanListModel builder
   */
  public static ImmutablePlanListModel.Builder builder() {
    return new ImmutablePlanListModel.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePlanListModel ImmutablePlanListModel}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_PLANS = 0x1L;
    private static final long INIT_BIT_DISPLAY_GROUPS = 0x2L;
    /**
     * 0x3 is both required bits set, one for plans and one for displayGroups. Each setter clears
     * its own bit.
     */
    private long initBits = 0x3L;

    private ArrayList<PlanInfo> plans;
    private ArrayList<PlanDisplayGroup> displayGroups;
    private String filterText;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PlanListModel} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(PlanListModel instance) {
      requireNonNull(instance, "instance");
      plans(instance.plans());
      displayGroups(instance.displayGroups());
      String filterTextValue = instance.filterText();
      // A null filterText from the source is not copied, so a value already set on this builder is
      // kept.
      if (filterTextValue != null) {
        filterText(filterTextValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link PlanListModel#plans() plans} attribute.
     * @param plans The value for plans 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder plans(ArrayList<PlanInfo> plans) {
      this.plans = requireNonNull(plans, "plans");
      initBits &= ~INIT_BIT_PLANS;
      return this;
    }

    /**
     * Initializes the value for the {@link PlanListModel#displayGroups() displayGroups} attribute.
     * @param displayGroups The value for displayGroups 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder displayGroups(ArrayList<PlanDisplayGroup> displayGroups) {
      this.displayGroups = requireNonNull(displayGroups, "displayGroups");
      initBits &= ~INIT_BIT_DISPLAY_GROUPS;
      return this;
    }

    /**
     * Initializes the value for the {@link PlanListModel#filterText() filterText} attribute.
     * @param filterText The value for filterText (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder filterText(String filterText) {
      this.filterText = filterText;
      return this;
    }

    /**
     * Builds a new {@link ImmutablePlanListModel ImmutablePlanListModel}.
     * @return An immutable instance of PlanListModel
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutablePlanListModel build() {
      // A nonzero value means plans or displayGroups is missing. Example: setting only plans
      // leaves 0x2, and the message then names displayGroups.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePlanListModel(plans, displayGroups, filterText);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_PLANS) != 0) attributes.add("plans");
      if ((initBits & INIT_BIT_DISPLAY_GROUPS) != 0) attributes.add("displayGroups");
      return "Cannot build PlanListModel, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  // Two nulls are equal, and a null is never equal to a non-null value.
  private static boolean equals(Object one, Object another) {
    return one == another || (one != null && one.equals(another));
  }
}
