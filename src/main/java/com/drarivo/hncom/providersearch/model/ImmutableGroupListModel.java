package com.drarivo.hncom.providersearch.model;

import com.drarivo.hncom.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link GroupListModel}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableGroupListModel.builder()}.
 */
@SuppressWarnings({"all"})
public final class ImmutableGroupListModel extends GroupListModel {
  private final ArrayList<GroupInfo> groups;
  private final String filterText;

  // Performs no null checks of its own. The builder and the with-methods check groups before
  // calling it, while filterText may be null.
  private ImmutableGroupListModel(ArrayList<GroupInfo> groups, String filterText) {
    this.groups = groups;
    this.filterText = filterText;
  }

  /**
   * @return The value of the {@code groups} attribute
   */
  @Override
  public ArrayList<GroupInfo> groups() {
    return groups;
  }

  /**
   * @return The value of the {@code filterText} attribute
   */
  @Override
  public String filterText() {
    return filterText;
  }

  /**
   * Copy the current immutable object with a value for the {@code groups} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for groups
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGroupListModel withGroups(ArrayList<GroupInfo> value) {
    // Passing the same list instance returns this, so no copy is made. An equal but distinct list
    // still makes a new instance.
    if (this.groups == value) return this;
    ArrayList<GroupInfo> newValue = requireNonNull(value, "groups");
    return new ImmutableGroupListModel(newValue, this.filterText);
  }

  /**
   * Copy the current immutable object with a value for the {@code filterText} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for filterText
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableGroupListModel withFilterText(String value) {
    // Uses null-safe equality, so setting null on a null filter returns this.
    if (equals(this.filterText, value)) return this;
    return new ImmutableGroupListModel(this.groups, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableGroupListModel} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableGroupListModel
        && equalTo((ImmutableGroupListModel) another);
  }

  private boolean equalTo(ImmutableGroupListModel another) {
    // filterText is not null-checked anywhere, so it is compared with the null-safe helper. groups
    // is never null once built.
    return groups.equals(another.groups)
        && equals(filterText, another.filterText);
  }

  // Bit 0x1 marks filteredGroups as computed. Because the field is volatile, a thread that sees
  // the bit also sees the list written before it.
  private volatile long lazyInitBitmap;
  private static final long FILTERED_GROUPS_LAZY_INIT_BIT = 0x1L;

  private ArrayList<GroupInfo> filteredGroups;

  /**
   * Returns a computed filteredGroups.
   * The computed value is <a href="http://en.wikipedia.org/wiki/Memoization">memoized</a>.
   * @return The computed value
   */
  @Override
  public ArrayList<GroupInfo> filteredGroups() {
    // Double-checked locking: the unsynchronized read skips the lock after the first call, and the
    // second check stops two threads from both computing the list.
    if ((lazyInitBitmap & FILTERED_GROUPS_LAZY_INIT_BIT) == 0) {
      synchronized (this) {
        if ((lazyInitBitmap & FILTERED_GROUPS_LAZY_INIT_BIT) == 0) {
          // The list is stored before the bit is set, so no reader sees the bit with the field
          // still null.
          this.filteredGroups = requireNonNull(super.filteredGroups(), "filteredGroups");
          lazyInitBitmap |= FILTERED_GROUPS_LAZY_INIT_BIT;
        }
      }
    }
    return filteredGroups;
  }

  /**
   * Computes a hash code from attributes: {@code groups}, {@code filterText}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Example: groups hash 5 with a null filter gives (31*17+5)*17+0 = 9044.
    int h = 31;
    h = h * 17 + groups.hashCode();
    h = h * 17 + hashCode(filterText);
    return h;
  }

  /**
   * Prints the immutable value {@code GroupListModel} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "GroupListModel{"
        + "groups=" + groups
        + ", filterText=" + filterText
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link GroupListModel} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable GroupListModel instance
   */
  public static ImmutableGroupListModel copyOf(GroupListModel instance) {
    // An existing immutable instance is returned as is, with no copy made.
    if (instance instanceof ImmutableGroupListModel) {
      return (ImmutableGroupListModel) instance;
    }
    return ImmutableGroupListModel.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableGroupListModel ImmutableGroupListModel}.
   * <pre>
   * ImmutableGroupListModel.builder()
   *    .groups(java.util.ArrayList&amp;lt;com.drarivo.hncom.GroupInfo&amp;gt;) // required {@link GroupListModel#groups() groups}
   *    .filterText(String | null) // nullable {@link GroupListModel#filterText() filterText}
   *    .build();
   * </pre>
   * @return A new ImmutableGroupListModel builder
   */
  public static ImmutableGroupListModel.Builder builder() {
    return new ImmutableGroupListModel.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableGroupListModel ImmutableGroupListModel}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_GROUPS = 0x1L;
    /**
     * Starts with the groups bit set. build() fails until groups() clears it.
     */
    private long initBits = 0x1L;

    private ArrayList<GroupInfo> groups;
    private String filterText;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code GroupListModel} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(GroupListModel instance) {
      requireNonNull(instance, "instance");
      groups(instance.groups());
      String filterTextValue = instance.filterText();
      // A null filterText from the source is skipped, so it never overwrites a value already set
      // on this builder.
      if (filterTextValue != null) {
        filterText(filterTextValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link GroupListModel#groups() groups} attribute.
     * @param groups The value for groups 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder groups(ArrayList<GroupInfo> groups) {
      this.groups = requireNonNull(groups, "groups");
      // Clears only the groups bit, so calling groups() again is harmless.
      initBits &= ~INIT_BIT_GROUPS;
      return this;
    }

    /**
     * Initializes the value for the {@link GroupListModel#filterText() filterText} attribute.
     * @param filterText The value for filterText (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder filterText(String filterText) {
      this.filterText = filterText;
      return this;
    }

    /**
     * Builds a new {@link ImmutableGroupListModel ImmutableGroupListModel}.
     * @return An immutable instance of GroupListModel
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableGroupListModel build() {
      // Any bit still set means a required attribute was never given. The message lists those
      // attributes.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableGroupListModel(groups, filterText);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_GROUPS) != 0) attributes.add("groups");
      return "Cannot build GroupListModel, some of required attributes are not set " + attributes;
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

  // Null-safe equality: two nulls are equal, and null is never equal to a non-null value.
  private static boolean equals(Object one, Object another) {
    return one == another || (one != null && one.equals(another));
  }
}
