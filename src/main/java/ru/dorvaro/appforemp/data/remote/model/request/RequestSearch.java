/*
 * Holds the filters of a request search and turns them into the forms other code uses: a query map
 * for the server, a list of FilterEntity items to show, a count of active filters, and a Parcel.
 * Multi-value filters are kept twice, as ids and titles joined by colons in strings and as lists
 * of entity objects; the string being non-null is what marks such a filter active, and
 * clearSingleProperty updates both together. Paging values are copied from a SearchPagination
 * whenever it reports a change. Single-value filters such as cnt, house, flat, resp and emp are
 * stored in the superclass Request and reached through its accessors.
 */
package ru.dorvaro.appforemp.data.remote.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ru.dorvaro.appforemp.data.remote.model.ref.Address;
import ru.dorvaro.appforemp.data.remote.model.ref.Cnt;
import ru.dorvaro.appforemp.data.remote.model.ref.CustomFilter;
import ru.dorvaro.appforemp.data.remote.model.ref.CustomFilterIds;
import ru.dorvaro.appforemp.data.remote.model.ref.CustomOrder;
import ru.dorvaro.appforemp.data.remote.model.ref.Employee;
import ru.dorvaro.appforemp.data.remote.model.ref.Ess;
import ru.dorvaro.appforemp.data.remote.model.ref.FilterEntity;
import ru.dorvaro.appforemp.data.remote.model.ref.Flat;
import ru.dorvaro.appforemp.data.remote.model.ref.IsOnlyMy;
import ru.dorvaro.appforemp.data.remote.model.ref.JobType;
import ru.dorvaro.appforemp.data.remote.model.ref.Keyword;
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus;
import ru.dorvaro.appforemp.data.remote.model.ref.RequestType;
import ru.dorvaro.appforemp.data.remote.model.ref.Responsible;
import ru.dorvaro.appforemp.utils.searcher.SearchPagination;
import ru.dorvaro.appforemp.utils.searcher.Searchable;

public class RequestSearch extends Request implements Parcelable, Searchable {
  /**
   * Rebuilds instances through the Parcel constructor below, so it depends on that constructor
   * reading fields in writeToParcel's order.
   */
  public static final Creator<RequestSearch> CREATOR = new Creator<RequestSearch>() {
    @Override
    public RequestSearch createFromParcel(Parcel source) {
      return new RequestSearch(source);
    }

    @Override
    public RequestSearch[] newArray(int size) {
      return new RequestSearch[size];
    }
  };
  /**
   * Copied from mSearchPagination by notifySearchPaginationChanged and sent as "start" in
   * buildRequestMap; transient is not set here, so Gson would include it.
   */
  private int start;
  /**
   * Page size, copied from mSearchPagination together with start and always sent as "count".
   */
  private int count;
  /**
   * Transient, so Gson leaves it out; it is also not parcelled, so an unparcelled copy keeps start
   * and count at 0 until setSearchPagination is called again.
   */
  private transient SearchPagination mSearchPagination;
  private String keywords; //поиск по ключевым словам
  @SerializedName("custom_filter")
  private String customFilter;
  /**
   * Transient keeps the cnt display text out of Gson output, but writeToParcel still writes it, so
   * it survives a Parcel round trip.
   */
  private transient String cnt;
  @SerializedName("flat_id")
  private Integer flatId;
  @SerializedName("status_ids")
  private String statusIds;
  @SerializedName("rtype_ids")
  private String rTypeIds;
  @SerializedName("type_ids")
  private String typeIds;
  /**
   * Colon-joined titles paired with typeIds; non-null marks the job type filter as active for
   * buildPropertiesNamesList.
   */
  private String typeIdsStr;
  @SerializedName("ess_ids")
  private String essIds;
  /**
   * Colon-joined titles paired with essIds; non-null makes buildPropertiesNamesList add essList.
   */
  private String essIdsStr;

  @SerializedName("custom_order")
  private String customOrder;
  /**
   * Display label paired with customOrder; setCustomOrderFilter and clearSingleProperty always set
   * or clear both.
   */
  private String customOrderStr;
  @SerializedName("is_only_my")
  private Integer isOnlyMy;
  private String isOnlyMyStr;

  /**
   * Entity lists that back the colon-joined strings; they are only added to the chip list when the
   * matching string is non-null, and clearSingleProperty removes items from them in place.
   */
  private List<RequestStatus> statusList;
  private List<Tag> tagsList;
  private List<JobType> jobTypeList;
  private List<RequestType> requestTypeList;
  private List<Ess> essList;
  private List<CustomFilter> customFilterList;


  private static final String ALL_TEXT = "Все";
  private static final String ONLY_MINE_TEXT = "Только мои";

  public static final String FILTER_NEW_TEXT = "Непринятые";
  public static final String FILTER_IN_WORK_TEXT = "В работе";
  public static final String FILTER_ON_HOLD_TEXT = "Отложенные";
  public static final String FILTER_FINISHED_TEXT = "Выполненные";

  private static final String CREATED_TIME_TEXT = "По дате поступления";
  private static final String EXEC_TIME_TEXT = "По сроку выполнения";

  public static final int ALL_REQUESTS = 0;
  public static final int ONLY_MINE = 1;
  /**
   * getPropertiesCount treats CREATED_TIME_ORDER as the default and does not count it, while any
   * other non-null order counts as one filter.
   */
  public static final String CREATED_TIME_ORDER = "CREATED_TIME";
  public static final String EXEC_TIME_ORDER = "EXEC_TIME";

  public static final String CUSTOM_FILTER_NEW = "new";
  public static final String CUSTOM_FILTER_IN_WORK = "in_work";
  public static final String CUSTOM_FILTER_ON_HOLD = "on_hold";
  public static final String CUSTOM_FILTER_FINISHED = "finished";
  public static final String CUSTOM_MY_NEW = "my_new";
  public static final String CUSTOM_MY_IN_WORK = "my_in_work";
  public static final String CUSTOM_MY_ON_HOLD = "my_on_hold";
  public static final String CUSTOM_MY_URGENT = "my_deadline";


  public RequestSearch() {
  }

  /**
   * The id set here is sent as "request_id" by buildRequestMap and survives parcelling because it
   * is written with writeValue.
   */
  public RequestSearch(int requestId) {
    setRequestId(requestId);
  }

  public String getKeywords() {
    return keywords;
  }

  public void setKeywords(String keywords) {
    this.keywords = keywords;
  }

  public String getCustomFilter() {
    return customFilter;
  }

  public void setCustomFilter(String customFilter) {
    this.customFilter = customFilter;
  }

  public String getCnt() {
    return cnt;
  }

  public void setCnt(String cnt) {
    this.cnt = cnt;
  }

  public Integer getFlatId() {
    return flatId;
  }

  public void setFlatId(Integer flatId) {
    this.flatId = flatId;
  }

  public String getStatusIds() {
    return statusIds;
  }

  public void setStatusIds(String statusIds) {
    this.statusIds = statusIds;
  }

  public String getrTypeIds() {
    return rTypeIds;
  }

  public void setrTypeIds(String rTypeIds) {
    this.rTypeIds = rTypeIds;
  }

  public String getTypeIds() {
    return typeIds;
  }

  public void setTypeIds(String typeIds) {
    this.typeIds = typeIds;
  }

  public String getTypeIdsStr() {
    return typeIdsStr;
  }

  public void setTypeIdsStr(String typeIdsStr) {
    this.typeIdsStr = typeIdsStr;
  }

  public String getEssIds() {
    return essIds;
  }

  public void setEssIds(String essIds) {
    this.essIds = essIds;
  }

  public String getEssIdsStr() {
    return essIdsStr;
  }

  public void setEssIdsStr(String essIdsStr) {
    this.essIdsStr = essIdsStr;
  }

  public String getCustomOrder() {
    return customOrder;
  }

  public void setCustomOrder(String customOrder) {
    this.customOrder = customOrder;
  }

  public Integer getIsOnlyMy() {
    return isOnlyMy;
  }

  public void setIsOnlyMy(Integer isOnlyMy) {
    this.isOnlyMy = isOnlyMy;
  }

  public String getCustomOrderStr() {
    return customOrderStr;
  }

  public void setCustomOrderStr(String customOrderStr) {
    this.customOrderStr = customOrderStr;
  }

  public String getIsOnlyMyStr() {
    return isOnlyMyStr;
  }

  public void setIsOnlyMyStr(String isOnlyMyStr) {
    this.isOnlyMyStr = isOnlyMyStr;
  }

  public List<RequestStatus> getStatusList() {
    return statusList;
  }

  public void setStatusList(List<RequestStatus> statusList) {
    this.statusList = statusList;
  }

  public List<Tag> getTagsList() {
    return tagsList;
  }

  public void setTagsList(List<Tag> tagsList) {
    this.tagsList = tagsList;
  }

  public List<JobType> getTypeList() {
    return jobTypeList;
  }

  public void setTypeList(List<JobType> jobTypeList) {
    this.jobTypeList = jobTypeList;
  }

  public List<RequestType> getrTypeList() {
    return requestTypeList;
  }

  public void setrTypeList(List<RequestType> requestTypeList) {
    this.requestTypeList = requestTypeList;
  }

  public List<Ess> getEssList() {
    return essList;
  }

  public void setEssList(List<Ess> essList) {
    this.essList = essList;
  }

  public List<CustomFilter> getCustomFilterList() {
    return customFilterList;
  }

  public void setCustomFilterList(List<CustomFilter> customFilterList) {
    this.customFilterList = customFilterList;
  }

  @Override
  public void setSearchPagination(SearchPagination searchPagination) {
    mSearchPagination = searchPagination;
    notifySearchPaginationChanged();
  }

  @Override
  public void notifySearchPaginationChanged() {
    start = mSearchPagination.getStart();
    count = mSearchPagination.getCount();
  }

  /**
   * Unchecked sets null rather than ALL_REQUESTS, so the filter disappears from buildRequestMap,
   * the chip list and getPropertiesCount.
   */
  public void setOnlyMyFilter(boolean isChecked) {
    if (isChecked) {
      isOnlyMy = ONLY_MINE;
      isOnlyMyStr = ONLY_MINE_TEXT;
    } else {
      isOnlyMy = null;
      isOnlyMyStr = null;
    }
  }

  /**
   * Checked selects EXEC_TIME_ORDER; unchecked clears to null, which the server map omits and the
   * count treats as no order.
   */
  public void setCustomOrderFilter(boolean isChecked) {
    if (isChecked) {
      customOrder = EXEC_TIME_ORDER;
      customOrderStr = EXEC_TIME_TEXT;
    } else {
      customOrder = null;
      customOrderStr = null;
    }
  }

  /**
   * Builds customFilter and customFilterList together in a fixed order (new, in work, on hold,
   * finished), regardless of the order boxes were checked, so the joined string is stable.
   */
  public void setCustomFilters(boolean newFilterIsChecked, boolean inWorkFilterIsChecked,
      boolean onHoldFilterIsChecked, boolean finishedFilterIsChecked) {

    List<String> filterList = new ArrayList<>();
    List<CustomFilter> customFilterList = new ArrayList<>();

    // Each checked box adds the filter code to the string list and a CustomFilter with display
    // text and id to the entity list, so both stay the same length and order.
    if (newFilterIsChecked) {
      CustomFilterIds newFilterIds = CustomFilterIds.NEW;
      filterList.add(newFilterIds.getFilter());
      customFilterList.add(
          new CustomFilter(newFilterIds.getDisplay(), newFilterIds.getId()));
    }

    if (inWorkFilterIsChecked) {
      CustomFilterIds inWorkFilterIds = CustomFilterIds.IN_WORK;
      filterList.add(inWorkFilterIds.getFilter());
      customFilterList.add(
          new CustomFilter(inWorkFilterIds.getDisplay(), inWorkFilterIds.getId()));
    }

    if (onHoldFilterIsChecked) {
      CustomFilterIds onHoldFilterIds = CustomFilterIds.ON_HOLD;
      filterList.add(onHoldFilterIds.getFilter());
      customFilterList.add(
          new CustomFilter(onHoldFilterIds.getDisplay(), onHoldFilterIds.getId()));
    }

    if (finishedFilterIsChecked) {
      CustomFilterIds finishedFilterIds = CustomFilterIds.FINISHED;
      filterList.add(finishedFilterIds.getFilter());
      customFilterList.add(
          new CustomFilter(finishedFilterIds.getDisplay(), finishedFilterIds.getId()));
    }

    // With no box checked both become null; concatenateList then returns null, so customFilter is
    // null and the filter is inactive rather than an empty string.
    if (customFilterList.isEmpty()) {
      filterList = null;
      customFilterList = null;
    }

    // For example, checking only in work and finished gives the IN_WORK code and the FINISHED code
    // joined as "a:b" in that order.
    customFilter = concatenateList(filterList);
    this.customFilterList = customFilterList;
  }


  @Override
  @Deprecated
  public void clearProperties() {
    // Resets the ids, titles and keyword listed here; custom order, only-my, customFilter and the
    // entity lists are left as they are.
    setKeywords(null);
    setCntId(null);
    setCnt(null);
    setHouseId(null);
    setHouse(null);
    setFlatId(null);
    setFlat(null);
    setStatusIds(null);
    setStatus(null);
    setTagIds(null);
    setTags(null);
    setRespId(null);
    setResp(null);
    setEmpId(null);
    setEmp(null);
    setRtype(null);
    setrTypeIds(null);
    setTypeIds(null);
    setTypeIdsStr(null);
    setEssIds(null);
    setEssIdsStr(null);
  }

  /**
   * Метод, убирающий из фильтров переданный объект
   *
   * @param object убираемый объект
   */
  public void clearSingleProperty(FilterEntity object) {
    // Single-value filters are cleared by nulling both the id and its display text, which removes
    // them from the map, the count and the chip list.
    if (object instanceof Cnt) {
      setCntId(null);
      setCnt(null);
    } else if (object instanceof Address) {
      setHouseId(null);
      setHouse(null);
    } else if (object instanceof Flat) {
      setFlatId(null);
      setFlat(null);
    } else if (object instanceof Responsible) {
      setRespId(null);
      setResp(null);
    } else if (object instanceof Employee) {
      setEmpId(null);
      setEmp(null);
    } else if (object instanceof CustomOrder) {
      setCustomOrder(null);
      setCustomOrderStr(null);
    } else if (object instanceof IsOnlyMy) {
      setIsOnlyMy(null);
      setIsOnlyMyStr(null);
    } else if (object instanceof Keyword) {
      setKeywords(null);
    } else {
      // Multi-value filters drop one item from the entity list (by equals) and from the ids and
      // titles strings; the ids string and titles string must be non-null here, because
      // removeItemFromString splits them.
      if (object instanceof RequestStatus) {
        statusList.remove(object);
        // Ids are matched by their toString form, so id 5 removes the segment "5" from "2:5:7"
        // leaving "2:7"; removing the last id yields null, which turns the filter off.
        statusIds = removeItemFromString(statusIds, object.getId().toString());
        // Titles are removed by exact text match; a title that itself contains a colon would not
        // be found as one segment.
        setStatus(removeItemFromString(getStatus(), object.getTitle()));
      } else if (object instanceof RequestType) {
        requestTypeList.remove(object);
        rTypeIds = removeItemFromString(rTypeIds, object.getId().toString());
        setRtype(removeItemFromString(getRtype(), object.getTitle()));
      } else if (object instanceof JobType) {
        jobTypeList.remove(object);
        typeIds = removeItemFromString(typeIds, object.getId().toString());
        setTypeIdsStr(removeItemFromString(getTypeIdsStr(), object.getTitle()));
      } else if (object instanceof Ess) {
        essList.remove(object);
        essIds = removeItemFromString(essIds, object.getId().toString());
        essIdsStr = removeItemFromString(essIdsStr, object.getTitle());
      } else if (object instanceof Tag) {
        tagsList.remove(object);
        setTagIds(removeItemFromString(getTagIds(), object.getId().toString()));
        setTags(removeItemFromString(getTags(), object.getTitle()));
      } else if (object instanceof CustomFilter) {
        customFilterList.remove(object);
        // The string stores filter codes, not ids, so the code is looked up from the id via
        // CustomFilterIds before removal.
        customFilter = removeItemFromString(customFilter,
            CustomFilterIds.Companion.filterFromId(object.getId()));
      }
    }
  }

  @Override
  public int getPropertiesCount() {
    // Sums active filters: each non-null single value counts 1, only-my adds its value, and each
    // colon-joined string adds its segment count. Example: keywords set, statusIds "1:4", isOnlyMy
    // 1 and customOrder EXEC_TIME gives 1 + 2 + 1 + 1 = 5.
    return (getKeywords() == null ? 0 : 1)
        + (getCntId() == null ? 0 : 1)
        + (getHouseId() == null ? 0 : 1)
        + (getFlatId() == null ? 0 : 1)
        + (getRespId() == null ? 0 : 1)
        + (getEmpId() == null ? 0 : 1)
        + (getIsOnlyMy() == null ? 0 : getIsOnlyMy())
        + (getCustomOrder() == null || getCustomOrder().equals(CREATED_TIME_ORDER) ? 0 : 1)
        + getDividedItemsCount(getStatusIds())
        + getDividedItemsCount(getTagIds())
        + getDividedItemsCount(getrTypeIds())
        + getDividedItemsCount(getTypeIds())
        + getDividedItemsCount(getEssIds())
        + getDividedItemsCount(getCustomFilter());
  }

  /**
   * Null means an inactive filter and counts 0; otherwise it counts split segments, so an empty
   * string still counts as 1 segment.
   */
  private int getDividedItemsCount(String property) {
    if (property == null) {
      return 0;
    } else {
      return getDividedItems(property).size();
    }
  }

  /**
   * Метод для удаления элемента из свойства (значения которого записаны в строку, разделенную
   * двоеточиями)
   *
   * @param property какое свойство
   * @param item что надо удалить
   */
  private String removeItemFromString(String property, String item) {
    List<String> array = getDividedItems(property);
    array.remove(item);
    return concatenateList(array);
  }

  private List<String> getDividedItems(String string) {
    // String.split drops trailing empty segments, so "3:5:" gives two items, but "3::5" gives
    // three with an empty one in the middle.
    String[] tempItems = string.split(":");
    // Wrapped in a new ArrayList because Arrays.asList is fixed-size and removeItemFromString
    // needs remove to work.
    return new ArrayList<>(Arrays.asList(tempItems));
  }

  /**
   * Returns null for a null or empty list, so callers can use the result directly as an inactive
   * filter value.
   */
  public String concatenateList(List<String> array) {
    if (array == null || array.size() == 0) {
      return null;
    } else {
      StringBuilder builder = new StringBuilder();
      for (String string : array) {
        builder.append(string);
        builder.append(":");
      }
      // Every item is followed by a colon, so the last one is deleted: ["2", "7"] becomes "2:7:"
      // then "2:7".
      builder.deleteCharAt(builder.lastIndexOf(":"));
      return builder.toString();
    }
  }

  /**
   * Builds the items shown for active filters, single values first in a fixed order, then the
   * multi-value lists; removing one of them is done through clearSingleProperty.
   */
  public List<FilterEntity> buildPropertiesNamesList() {
    List<FilterEntity> propertyNames = new ArrayList<>();
    if (getCnt() != null) {
      propertyNames.add(new Cnt(getCnt(), getCntId()));
    }
    if (getHouse() != null) {
      propertyNames.add(new Address(getHouse(), getHouseId()));
    }
    if (getFlat() != null) {
      // The flat chip text is the flat value with a fixed prefix, while its id is kept for later
      // removal.
      propertyNames.add(new Flat("кв. " + getFlat(), getFlatId()));
    }
    if (getResp() != null) {
      propertyNames.add(new Responsible(getResp(), getRespId()));
    }
    if (getEmp() != null) {
      propertyNames.add(new Employee(getEmp(), getEmpId()));
    }
    if (getIsOnlyMyStr() != null) {
      propertyNames.add(new IsOnlyMy(getIsOnlyMyStr(), getIsOnlyMy()));
    }
    if (getCustomOrderStr() != null) {
      // The chip id is 0 for EXEC_TIME_ORDER and 1 for any other order value.
      propertyNames.add(new CustomOrder(getCustomOrderStr(), getCustomOrder().equals(EXEC_TIME_ORDER) ? 0 : 1));
    }
    if (getKeywords() != null) {
      propertyNames.add(new Keyword(getKeywords()));
    }
    // Each list is added only when its matching string is set, because the string is what marks
    // the filter as active.
    if (getStatus() != null) {
      propertyNames.addAll(statusList);
    }
    if (getRtype() != null) {
      propertyNames.addAll(requestTypeList);
    }
    if (getTags() != null) {
      propertyNames.addAll(tagsList);
    }
    if (getTypeIdsStr() != null) {
      propertyNames.addAll(jobTypeList);
    }
    if (getEssIdsStr() != null) {
      propertyNames.addAll(essList);
    }
    if (getCustomFilter() != null) {
      propertyNames.addAll(customFilterList);
    }
    return propertyNames;
  }

  /**
   * Builds the query parameters; start and count are always present, and every other key is added
   * only when its value is set, so absent filters are not sent at all.
   */
  public Map<String, Object> buildRequestMap() {
    Map<String, Object> map = new HashMap<>();
    map.put("start", start);
    map.put("count", count);
    if (getCntId() != null) {
      map.put("cnt_id", getCntId());
    }
    if (getHouseId() != null) {
      map.put("house_id", getHouseId());
    }
    if (getFlatId() != null) {
      map.put("flat_id", getFlatId());
    }
    // type_id and ess_id come from the superclass single-value getters, separate from the
    // colon-joined type_ids and ess_ids sent below.
    if (getTypeId() != null) {
      map.put("type_id", getTypeId());
    }
    if (getEssId() != null) {
      map.put("ess_id", getEssId());
    }
    if (getEmpId() != null) {
      map.put("emp_id", getEmpId());
    }
    if (getRespId() != null) {
      map.put("resp_id", getRespId());
    }
    if (getStatusIds() != null) {
      map.put("status_ids", getStatusIds());
    }
    if (getRequestId() != null) {
      map.put("request_id", getRequestId());
    }
    // String filters are also skipped when empty, so an empty keyword or id list never reaches the
    // server.
    if (getKeywords() != null && !getKeywords().isEmpty()) {
      map.put("keywords", getKeywords());
    }
    if (getCustomFilter() != null && !getCustomFilter().isEmpty()) {
      map.put("custom_filter", getCustomFilter());
    }
    if (getTagIds() != null && !getTagIds().isEmpty()) {
      map.put("tag_ids", getTagIds());
    }
    if (getTypeIds() != null && !getTypeIds().isEmpty()) {
      map.put("type_ids", getTypeIds());
    }
    if (getrTypeIds() != null && !getrTypeIds().isEmpty()) {
      map.put("rtype_ids", getrTypeIds());
    }
    if (getEssIds() != null && !getEssIds().isEmpty()) {
      map.put("ess_ids", getEssIds());
    }
    if (getCustomOrder() != null) {
      map.put("custom_order", getCustomOrder());
    }
    if (getIsOnlyMy() != null) {
      map.put("is_only_my", getIsOnlyMy());
    }
    return map;
  }

  /**
   * Compares class fields directly and superclass values through getters, including the pagination
   * object and every entity list.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RequestSearch)) {
      return false;
    }
    RequestSearch that = (RequestSearch) o;
    return start == that.start
        && count == that.count
        && Objects.equals(mSearchPagination, that.mSearchPagination)
        && Objects.equals(keywords, that.keywords)
        && Objects.equals(customFilter, that.customFilter)
        && Objects.equals(cnt, that.cnt)
        && Objects.equals(getCntId(), that.getCntId())
        && Objects.equals(getHouse(), that.getHouse())
        && Objects.equals(getHouseId(), that.getHouseId())
        && Objects.equals(getFlat(), that.getFlat())
        && Objects.equals(flatId, that.flatId)
        && Objects.equals(getStatus(), that.getStatus())
        && Objects.equals(statusIds, that.statusIds)
        && Objects.equals(getRtype(), that.getRtype())
        && Objects.equals(rTypeIds, that.rTypeIds)
        && Objects.equals(typeIds, that.typeIds)
        && Objects.equals(typeIdsStr, that.typeIdsStr)
        && Objects.equals(essIds, that.essIds)
        && Objects.equals(essIdsStr, that.essIdsStr)
        && Objects.equals(getTags(), that.getTags())
        && Objects.equals(getTagIds(), that.getTagIds())
        && Objects.equals(getEmpId(), that.getEmpId())
        && Objects.equals(getEmp(), that.getEmp())
        && Objects.equals(getRespId(), that.getRespId())
        && Objects.equals(getResp(), that.getResp())
        && Objects.equals(customOrder, that.customOrder)
        && Objects.equals(customOrderStr, that.customOrderStr)
        && Objects.equals(isOnlyMy, that.isOnlyMy)
        && Objects.equals(isOnlyMyStr, that.isOnlyMyStr)
        && Objects.equals(statusList, that.statusList)
        && Objects.equals(tagsList, that.tagsList)
        && Objects.equals(jobTypeList, that.jobTypeList)
        && Objects.equals(requestTypeList, that.requestTypeList)
        && Objects.equals(essList, that.essList)
        && Objects.equals(customFilterList, that.customFilterList);
  }

  /**
   * Copies every filter value and the requestId is not copied; the entity lists are passed as the
   * same instances, so removing an item from one object's list also changes the copy.
   */
  public RequestSearch copy() {
    RequestSearch copy = new RequestSearch();
    copy.setKeywords(this.keywords);
    copy.setCnt(this.cnt);
    copy.setCntId(this.getCntId());
    copy.setHouse(this.getHouse());
    copy.setHouseId(this.getHouseId());
    copy.setFlat(this.getFlat());
    copy.setFlatId(this.flatId);
    copy.setStatus(this.getStatus());
    copy.setStatusIds(this.statusIds);
    copy.setRtype(this.getRtype());
    copy.setrTypeIds(this.rTypeIds);
    copy.setTypeIds(this.typeIds);
    copy.setTypeIdsStr(this.typeIdsStr);
    copy.setEssIds(this.essIds);
    copy.setEssIdsStr(this.essIdsStr);
    copy.setTags(this.getTags());
    copy.setTagIds(this.getTagIds());
    copy.setEmpId(this.getEmpId());
    copy.setEmp(this.getEmp());
    copy.setRespId(this.getRespId());
    copy.setResp(this.getResp());
    copy.setCustomOrder(this.customOrder);
    copy.setCustomOrderStr(this.customOrderStr);
    copy.setIsOnlyMy(this.isOnlyMy);
    copy.setIsOnlyMyStr(this.isOnlyMyStr);
    copy.setStatusList(this.statusList);
    copy.setTagsList(this.tagsList);
    copy.setTypeList(this.jobTypeList);
    copy.setrTypeList(this.requestTypeList);
    copy.setEssList(this.essList);
    copy.setCustomFilter(this.customFilter);
    copy.setCustomFilterList(this.customFilterList);
    return copy;
  }

  /**
   * Fields are read in exactly the order writeToParcel writes them. Adding, removing or reordering
   * a field on only one side shifts every later value. Start and count are not parcelled.
   */
  public RequestSearch(Parcel in) {
    setKeywords(in.readString());
    setCustomFilter(in.readString());
    setCntId(in.readInt());
    // Nullable ids are written as 0 when null, so a read 0 is turned back into null; a real id of
    // 0 therefore comes back as null.
    setCntId(getCntId() == 0 ? null : getCntId());
    setCnt(in.readString());
    setHouseId(in.readInt());
    setHouseId(getHouseId() == 0 ? null : getHouseId());
    setHouse(in.readString());
    setFlatId(in.readInt());
    setFlatId(getFlatId() == 0 ? null : getFlatId());
    setFlat(in.readString());
    setStatusIds(in.readString());
    setStatus(in.readString());
    setTagIds(in.readString());
    setTags(in.readString());
    setRespId(in.readInt());
    setRespId(getRespId() == 0 ? null : getRespId());
    setResp(in.readString());
    setEmpId(in.readInt());
    setEmpId(getEmpId() == 0 ? null : getEmpId());
    setEmp(in.readString());
    setrTypeIds(in.readString());
    setRtype(in.readString());
    setTypeIds(in.readString());
    setTypeIdsStr(in.readString());
    setEssIds(in.readString());
    setEssIdsStr(in.readString());
    setCustomOrder(in.readString());
    setCustomOrderStr(in.readString());
    // Written with writeValue, so null and 0 stay distinct, unlike the int-encoded ids above.
    setIsOnlyMy((Integer) in.readValue(Integer.class.getClassLoader()));
    setIsOnlyMyStr(in.readString());
    setRequestId((Integer) in.readValue(Integer.class.getClassLoader()));
    // readArrayList uses the class loader of the element type to recreate the parcelled items.
    statusList = in.readArrayList(RequestStatus.class.getClassLoader());
    tagsList = in.readArrayList(Tag.class.getClassLoader());
    jobTypeList = in.readArrayList(JobType.class.getClassLoader());
    requestTypeList = in.readArrayList(RequestType.class.getClassLoader());
    essList = in.readArrayList(Ess.class.getClassLoader());
    customFilterList = in.readArrayList(CustomFilter.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each Integer id is written as a plain int with null mapped to 0, matching the reads in the
    // Parcel constructor.
    dest.writeString(getKeywords());
    dest.writeString(getCustomFilter());
    dest.writeInt(getCntId() == null ? 0 : getCntId());
    dest.writeString(getCnt());
    dest.writeInt(getHouseId() == null ? 0 : getHouseId());
    dest.writeString(getHouse());
    dest.writeInt(getFlatId() == null ? 0 : getFlatId());
    dest.writeString(getFlat());
    dest.writeString(getStatusIds());
    dest.writeString(getStatus());
    dest.writeString(getTagIds());
    dest.writeString(getTags());
    dest.writeInt(getRespId() == null ? 0 : getRespId());
    dest.writeString(getResp());
    dest.writeInt(getEmpId() == null ? 0 : getEmpId());
    dest.writeString(getEmp());
    dest.writeString(getrTypeIds());
    dest.writeString(getRtype());
    dest.writeString(getTypeIds());
    dest.writeString(getTypeIdsStr());
    dest.writeString(getEssIds());
    dest.writeString(getEssIdsStr());
    dest.writeString(getCustomOrder());
    dest.writeString(getCustomOrderStr());
    // writeValue keeps null for isOnlyMy and requestId, which the constructor reads back with
    // readValue.
    dest.writeValue(getIsOnlyMy());
    dest.writeString(getIsOnlyMyStr());
    dest.writeValue(getRequestId());
    // The six lists are written last and in the same order the constructor reads them.
    dest.writeList(statusList);
    dest.writeList(tagsList);
    dest.writeList(jobTypeList);
    dest.writeList(requestTypeList);
    dest.writeList(essList);
    dest.writeList(customFilterList);
  }

  @Override
  public String toString() {
    return "RequestSearch{"
        + "start=" + start
        + ", count=" + count
        + ", mSearchPagination=" + mSearchPagination
        + ", keywords='" + keywords + '\''
        + ", customFilter='" + customFilter + '\''
        + ", cnt='" + cnt + '\''
        + ", flatId=" + flatId
        + ", statusIds='" + statusIds + '\''
        + ", rTypeIds='" + rTypeIds + '\''
        + ", typeIds='" + typeIds + '\''
        + ", typeIdsStr='" + typeIdsStr + '\''
        + ", essIds='" + essIds + '\''
        + ", essIdsStr='" + essIdsStr + '\''
        + ", customOrder='" + customOrder + '\''
        + ", customOrderStr='" + customOrderStr + '\''
        + ", isOnlyMy=" + isOnlyMy
        + ", isOnlyMyStr='" + isOnlyMyStr + '\''
        + ", statusList=" + statusList
        + ", tagsList=" + tagsList
        + ", typeList=" + jobTypeList
        + ", rTypeList=" + requestTypeList
        + ", essList=" + essList
        + ", customFilterList=" + customFilterList
        + "}";
  }
}
