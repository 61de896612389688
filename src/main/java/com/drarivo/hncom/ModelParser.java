/*
 * Turns JSON responses from web services into the app's model objects. Each parse method takes an
 * optional model and a JSONObject. It creates the model when needed and passes each expected key
 * to setJSONValue, together with a Setter from a ModelSetter subclass made for that model type;
 * the Setter reads the key from the JSON bound to its ModelSetter and writes it into the model.
 * Nested objects are parsed by calling the matching parse method, and arrays go through
 * setJSONArray, which pairs a ModelFactory that makes an empty model per element with an
 * ElementParser that fills it, appending to a list the caller owns. Missing keys, JSON nulls and
 * values that cannot be read as the expected type are logged and skipped, so a partly valid
 * response still yields a partly filled model.
 */
package com.drarivo.hncom;

import com.google.firebase.crash.FirebaseCrash;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelParser
{
    /**
     * Shared instance through which callers reach the instance parse methods. The class has no
     * mutable fields, so one instance can serve every call.
     */
    public static final ModelParser PARSER = new ModelParser();

    /**
     * First %s in every log line here, followed by one of the event names below, giving lines such
     * as "ModelParser.parseLoginInfo: ...".
     */
    private static final String CLASS_NAME = "ModelParser";

    /**
     * Event names only label log output with the parse step that wrote it. They are passed as
     * format arguments and choose no behaviour, so renaming one changes only the log text.
     */
    private static final String EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO_LIST = "parseAffiliatedMedicalGroupInfoList";
    private static final String EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO = "parseAffiliatedMedicalGroupInfo";
    private static final String EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO_LIST = "parseAffiliatedMedicalGroupAddressInfoList";
    private static final String EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO = "parseAffiliatedMedicalGroupAddressInfo";

    private static final String EVENT_NAME_PARSE_PHONE_NUMBER_PAIR_INFO_LIST = "parsePhoneNumberPairInfoList";
    private static final String EVENT_NAME_PARSE_PHONE_NUMBER_PAIR_INFO = "parsePhoneNumberPairInfo";
    private static final String EVENT_NAME_PARSE_PHONE_NUMBER_PAIR_GROUP_INFO_LIST = "parsePhoneNumberPairGroupInfoList";
    private static final String EVENT_NAME_PARSE_PHONE_NUMBER_PAIR_GROUP_INFO = "parsePhoneNumberPairGroupInfo";

    private static final String EVENT_NAME_PARSE_QUESTION_ANSWER_PAIR_INFO_LIST = "parseQuestionAnswerPairInfoList";
    private static final String EVENT_NAME_PARSE_QUESTION_ANSWER_PAIR_INFO = "parseQuestionAnswerPairInfo";
    private static final String EVENT_NAME_PARSE_QUESTION_ANSWER_PAIR_GROUP_INFO_LIST = "parseQuestionAnswerPairGroupInfoList";
    private static final String EVENT_NAME_PARSE_QUESTION_ANSWER_PAIR_GROUP_INFO = "parseQuestionAnswerPairGroupInfo";

    /**
     * Log label for the login response, used for both of its columns.
     */
    private static final String EVENT_NAME_PARSE_LOGIN_INFO = "parseLoginInfo";

    /**
     * Log label for the EULA response, including the failure to reach its nested "eula" object.
     */
    private static final String EVENT_NAME_PARSE_EULA_INFO = "parseEulaInfo";

    /**
     * Log label for every step of geocode parsing, from the status column down to the nested
     * location coordinates.
     */
    private static final String EVENT_NAME_PARSE_GEOCODE_RESPONSE_INFO = "parseGeocodeResponseInfo";

    /**
     * Supplies a fresh, empty model for each array element in setJSONArray, so the fields of one
     * element never carry over into the next.
     */
    protected interface ModelFactory<T>
    {
        /**
         * Must return a new instance on every call. setJSONArray adds each result to the list, so
         * a factory that returned one shared object would fill the list with repeats of a single
         * model holding the last element's values.
         */
        public T newModel();
    }

    /**
     * Log labels for subscriber parsing and the objects nested inside it: policy members, their
     * PPG and PCP, eligibilities and the subscriber's detail block.
     */
    private static final String EVENT_NAME_PARSE_POLICY_MEMBER_INFO_LIST = "parsePolicyMemberInfoList";
    private static final String EVENT_NAME_PARSE_POLICY_MEMBER_INFO = "parsePolicyMemberInfo";
    private static final String EVENT_NAME_PARSE_PPG_INFO = "parsePPGInfo";
    private static final String EVENT_NAME_PARSE_PROVIDER_INFO_PCP = "parseProviderInfoPCP";
    private static final String EVENT_NAME_PARSE_ELIGIBILITIES_INFO = "parseEligibilitiesInfo";
    private static final String EVENT_NAME_PARSE_POLICY_ELIGIBILITIES_INFO_LIST = "parsePolicyMemberInfoList";
    private static final String EVENT_NAME_PARSE_SUBSCRIBER_INFO = "parseSubscriberInfo";
    private static final String EVENT_NAME_PARSE_SUBSCRIBER_DETAIL_INFO = "parseSubscriberDetailInfo";

    /**
     * Log labels for the contact-us response and the contact objects it contains.
     */
    private static final String EVENT_NAME_PARSE_CONTACT_US_INFO = "parseContactUsInfo";
    private static final String EVENT_NAME_PARSE_PRIMARY_CONTACT_INFO = "parsePrimaryContactInfo";
    private static final String EVENT_NAME_PARSE_CONTACT_NUMBER_INFO = "parseContactNumberInfo";

    /**
     * Log labels for the ID-card response, copays and the provider lookup.
     */
    private static final String EVENT_NAME_PARSE_MY_ID_INFO = "parseMyIdInfo";
    private static final String EVENT_NAME_PARSE_COPAY_INFO_LIST = "parseCopayInfoList";
    private static final String EVENT_NAME_PARSE_COPAY_INFO = "parseCopayInfo";
    private static final String EVENT_NAME_PARSE_PROVIDER_INFO = "parseProviderInfo";

    //--------------------------------------------------------------------
    protected static class ModelSetter<T>
    //--------------------------------------------------------------------
    {
        /**
         * Target that every Setter field of a subclass writes into. It is fixed at construction,
         * so each ModelSetter serves one model only.
         */
        protected final T model;
        /**
         * Source object that every Setter field reads from. Because it is final, reading from a
         * different JSON object needs a new ModelSetter, which is why parseGeocodeResponseInfo
         * builds a second one for the location object.
         */
        protected final JSONObject json;

        /**
         * The superclass constructor finishes before a subclass runs its field initializers, so
         * model and json are already assigned when the anonymous Setter fields of a subclass are
         * created.
         */
        public ModelSetter(T model, JSONObject json)
        {
            super();
            this.model = model;
            this.json = json;
        }
    }

    //--------------------------------------------------------------------
    protected interface Setter
    //--------------------------------------------------------------------
    {
        /**
         * Reads the value stored under columnName in the owning ModelSetter's json and stores it
         * in that ModelSetter's model. setJSONValue calls it only after confirming the key exists
         * and is not JSON null; a JSONException thrown here, for example on a value of the wrong
         * type, is caught and logged there.
         */
        public void set(String columnName) throws JSONException;
    }
    
    /**
     * Fills one model from one array element. setJSONArray stores whatever instance parse returns,
     * so an implementation may hand back a different object from the one it received.
     */
    private interface ElementParser<T>
    {
        T parse(T model, JSONObject json);
    }

    /**
     * One stateless factory per model type that appears inside arrays. Because the factories hold
     * no state, the same constant is reused for every list parse of that type.
     */
    private interface ModelFactories
    {
        ModelFactory<PhoneNumberPairInfo> PHONE_NUMBER_PAIR_INFO = new ModelFactory<PhoneNumberPairInfo>()
        {
            @Override
            public PhoneNumberPairInfo newModel()
            {
                return new PhoneNumberPairInfo();
            }
        };
        ModelFactory<PhoneNumberPairGroupInfo> PHONE_NUMBER_PAIR_GROUP_INFO = new ModelFactory<PhoneNumberPairGroupInfo>()
        {
            @Override
            public PhoneNumberPairGroupInfo newModel()
            {
                return new PhoneNumberPairGroupInfo();
            }
        };
        ModelFactory<QuestionAnswerPairInfo> QUESTION_ANSWER_PAIR_INFO = new ModelFactory<QuestionAnswerPairInfo>()
        {
            @Override
            public QuestionAnswerPairInfo newModel()
            {
                return new QuestionAnswerPairInfo();
            }
        };
        ModelFactory<QuestionAnswerPairGroupInfo> QUESTION_ANSWER_PAIR_GROUP_INFO = new ModelFactory<QuestionAnswerPairGroupInfo>()
        {
            @Override
            public QuestionAnswerPairGroupInfo newModel()
            {
                return new QuestionAnswerPairGroupInfo();
            }
        };
        /**
         * Used only for policy member arrays, which are filtered before they reach setJSONArray.
         */
        ModelFactory<PolicyMemberInfo> POLICY_MEMBER_INFO = new ModelFactory<PolicyMemberInfo>()
        {
            @Override
            public PolicyMemberInfo newModel()
            {
                return new PolicyMemberInfo();
            }
        };
        ModelFactory<EligibilitiesInfo> ELIGIBILITIES_INFO = new ModelFactory<EligibilitiesInfo>()
        {
            @Override
            public EligibilitiesInfo newModel()
            {
                return new EligibilitiesInfo();
            }
        };
        ModelFactory<CopayInfo> COPAY_INFO = new ModelFactory<CopayInfo>()
        {
            @Override
            public CopayInfo newModel()
            {
                return new CopayInfo();
            }
        };
        ModelFactory<AffiliatedMedicalGroupAddressInfo> AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO = new ModelFactory<AffiliatedMedicalGroupAddressInfo>()
        {
            @Override
            public AffiliatedMedicalGroupAddressInfo newModel()
            {
                return new AffiliatedMedicalGroupAddressInfo();
            }
        };
        ModelFactory<AffiliatedMedicalGroupInfo> AFFILIATED_MEDICAL_GROUP_INFO = new ModelFactory<AffiliatedMedicalGroupInfo>()
        {
            @Override
            public AffiliatedMedicalGroupInfo newModel()
            {
                return new AffiliatedMedicalGroupInfo();
            }
        };
    }
    
    /**
     * Adapters that let setJSONArray call the typed static parse methods of the enclosing class
     * through one generic interface. The model passed in always comes from the matching factory,
     * so these parse methods receive a non-null model.
     */
    private interface ElementParsers
    {
        ElementParser<PhoneNumberPairInfo> PHONE_NUMBER_PAIR_INFO = new ElementParser<PhoneNumberPairInfo>()
        {
            @Override
            public PhoneNumberPairInfo parse(PhoneNumberPairInfo model, JSONObject json)
            {
                // Forwards to the static parser, which fills the name and phone columns of the
                // element.
                return parsePhoneNumberPairInfo(model, json);
            }
        };
        ElementParser<PhoneNumberPairGroupInfo> PHONE_NUMBER_PAIR_GROUP_INFO = new ElementParser<PhoneNumberPairGroupInfo>()
        {
            @Override
            public PhoneNumberPairGroupInfo parse(PhoneNumberPairGroupInfo model, JSONObject json)
            {
                // Forwards to the group parser, which also walks the group's own nested phone
                // number array.
                return parsePhoneNumberPairGroupInfo(model, json);
            }
        };
        ElementParser<QuestionAnswerPairInfo> QUESTION_ANSWER_PAIR_INFO = new ElementParser<QuestionAnswerPairInfo>()
        {
            @Override
            public QuestionAnswerPairInfo parse(QuestionAnswerPairInfo model, JSONObject json)
            {
                return parseQuestionAnswerPairInfo(model, json);
            }
        };
        ElementParser<QuestionAnswerPairGroupInfo> QUESTION_ANSWER_PAIR_GROUP_INFO = new ElementParser<QuestionAnswerPairGroupInfo>()
        {
            @Override
            public QuestionAnswerPairGroupInfo parse(QuestionAnswerPairGroupInfo model, JSONObject json)
            {
                // Forwards to the group parser, which also walks the group's nested question
                // array.
                return parseQuestionAnswerPairGroupInfo(model, json);
            }
        };
        ElementParser<PolicyMemberInfo> POLICY_MEMBER_INFO = new ElementParser<PolicyMemberInfo>()
        {
            @Override
            public PolicyMemberInfo parse(PolicyMemberInfo model, JSONObject json)
            {
                // Forwards to the member parser, which builds nested PPG and PCP objects for each
                // member.
                return parsePolicyMemberInfo(model, json);
            }
        };
        ElementParser<EligibilitiesInfo> ELIGIBILITIES_INFO = new ElementParser<EligibilitiesInfo>()
        {
            @Override
            public EligibilitiesInfo parse(EligibilitiesInfo model, JSONObject json)
            {
                return parseEligibilitiesInfo(model, json);
            }
        };
        ElementParser<CopayInfo> COPAY_INFO = new ElementParser<CopayInfo>()
        {
            @Override
            public CopayInfo parse(CopayInfo model, JSONObject json)
            {
                return parseCopayInfo(model, json);
            }
        };
        ElementParser<AffiliatedMedicalGroupAddressInfo> AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO = new ElementParser<AffiliatedMedicalGroupAddressInfo>()
        {
            @Override
            public AffiliatedMedicalGroupAddressInfo parse(AffiliatedMedicalGroupAddressInfo model, JSONObject json)
            {
                // Forwards to the address parser, which can recurse back into the group parser
                // through the address's affiliated medical groups.
                return parseAffiliatedMedicalGroupAddressInfo(model, json);
            }
        };
        ElementParser<AffiliatedMedicalGroupInfo> AFFILIATED_MEDICAL_GROUP_INFO = new ElementParser<AffiliatedMedicalGroupInfo>()
        {
            @Override
            public AffiliatedMedicalGroupInfo parse(AffiliatedMedicalGroupInfo model, JSONObject json)
            {
                // Forwards to the group parser, which in turn parses the group's address array.
                return parseAffiliatedMedicalGroupInfo(model, json);
            }
        };
    }

    //____________________________________________________________________
    public GeocodeResponseInfo parseGeocodeResponseInfo(GeocodeResponseInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // A null or empty object leaves everything untouched, and the caller gets back exactly the
        // model it passed, which may be null.
        if (json != null && json.length() > 0)
        {
            // The model is created only once there is data to put in it.
            if (model == null) model = new GeocodeResponseInfo();
            
            // The status is read first because the model's answer to isStatusOkay decides whether
            // the coordinates are looked up at all.
            GeocodeResponseInfoSetter setter = new GeocodeResponseInfoSetter(model, json);
            setJSONValue(json, "status", EVENT_NAME_PARSE_GEOCODE_RESPONSE_INFO, setter.STATUS);
            // When this check fails, the model comes back with only its status taken from the
            // response, and latitude and longitude keep whatever values the model already had.
            if (model.isStatusOkay())
            {
                try
                {
                    // getJSONArray throws when "results" is missing or is not an array. The catch
                    // below logs the failure, and the model keeps its status without coordinates.
                    JSONArray results = json.getJSONArray("results");

                    // toString(4) pretty-prints with four-space indents. The argument is built
                    // before the logger is called, so the whole array is serialised on every call
                    // even when debug logging prints nothing.
                    Logger.debugWebService("%s.%s: results = %s", CLASS_NAME, EVENT_NAME_PARSE_GEOCODE_RESPONSE_INFO, results.toString(4));

                    // Only the first result is used. An empty results array makes getJSONObject(0)
                    // throw, which lands in the catch below.
                    JSONObject geometry = results.getJSONObject(0).getJSONObject("geometry");

                    Logger.debugWebService("%s.%s: geometry = %s", CLASS_NAME, EVENT_NAME_PARSE_GEOCODE_RESPONSE_INFO, geometry.toString(4));

                    // json is reassigned to the location object, so from here on it no longer
                    // refers to the top-level response.
                    json = geometry.getJSONObject("location");

                    Logger.debugWebService("%s.%s: location = %s", CLASS_NAME, EVENT_NAME_PARSE_GEOCODE_RESPONSE_INFO, json.toString(4));

                    // A new setter is needed because a ModelSetter's json is final and the old one
                    // still points at the top-level response. For {"status":...,
                    // "results":[{"geometry":{"location":{"lat":34.05,"lng":-118.24}}}]} this
                    // setter reads 34.05 and -118.24 from the location object.
                    setter = new GeocodeResponseInfoSetter(model, json);
                    // Latitude and longitude go through setJSONValue, so a missing or unreadable
                    // coordinate is logged there and never reaches the catch below; the other
                    // coordinate is still set.
                    setJSONValue(json, "lat", EVENT_NAME_PARSE_GEOCODE_RESPONSE_INFO, setter.LATITUDE);
                    setJSONValue(json, "lng", EVENT_NAME_PARSE_GEOCODE_RESPONSE_INFO, setter.LONGITUDE);

                }
                catch (JSONException jsone)
                {
                    // Any failure on the way down to the location object is logged, and the model
                    // is returned with its parsed status; no exception reaches the caller.
                    Logger.debugWebService(jsone, "%s.%s: Failed to parse JSON.", CLASS_NAME, EVENT_NAME_PARSE_GEOCODE_RESPONSE_INFO);
                }
            }
        }

        // Returns the same instance that was passed in when one was given, so callers can ignore
        // the result and keep using their own object.
        return model;
    }

    //--------------------------------------------------------------------
    private static class GeocodeResponseInfoSetter extends ModelSetter<GeocodeResponseInfo>
    //--------------------------------------------------------------------
    {
        public GeocodeResponseInfoSetter(GeocodeResponseInfo model, JSONObject json)
        {
            super(model, json);
        }

        /**
         * Stores the raw status text. The caller then relies on the model's isStatusOkay to
         * interpret it.
         */
        public final Setter STATUS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setStatus(json.getString(columnName));
                    }
                };

        /**
         * Reads from the json this setter was built with. In parseGeocodeResponseInfo that is the
         * location object, not the top-level response.
         */
        public final Setter LATITUDE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setLatitude(json.getDouble(columnName));
                    }
                };

        public final Setter LONGITUDE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setLongitude(json.getDouble(columnName));
                    }
                };
    }

    //____________________________________________________________________
    public EulaInfo parseEulaInfo(EulaInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // A null or empty response returns the model as passed without creating one.
        if (json != null && json.length() > 0)
        {
            // Without an "eula" key the method returns early, so a response that lacks the
            // agreement can yield a null result.
            if (!json.has("eula")) return model;
            // An explicit JSON null under "eula" is treated like a missing key.
            if (json.isNull("eula"))
            {
                return model;
            }

            // The model is created only after both checks show that an agreement is present.
            if (model == null) model = new EulaInfo();

            try
            {
                // From here json points at the nested eula object, and the three columns below are
                // read from it.
                json = json.getJSONObject("eula");
            }
            catch (JSONException e)
            {
                Logger.debugWebService("%s.%s: Failed to get column '%s' from JSON.", CLASS_NAME, EVENT_NAME_PARSE_EULA_INFO, "eula");
            }

            // Date, version and text are each stored as strings with no date parsing. Any of them
            // that is missing or null keeps its previous value in the model.
            EulaInfoSetter setter = new EulaInfoSetter(model, json);
            setJSONValue(json, "date", EVENT_NAME_PARSE_EULA_INFO, setter.DATE);
            setJSONValue(json, "version", EVENT_NAME_PARSE_EULA_INFO, setter.VERSION);
            setJSONValue(json, "text", EVENT_NAME_PARSE_EULA_INFO, setter.TEXT);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class EulaInfoSetter extends ModelSetter<EulaInfo>
    //--------------------------------------------------------------------
    {
        public EulaInfoSetter(EulaInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter DATE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setDate(json.getString(columnName));
                    }
                };

        public final Setter VERSION = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setVersion(json.getString(columnName));
                    }
                };

        public final Setter TEXT = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setText(json.getString(columnName));
                    }
                };
    }

    //____________________________________________________________________
    public LoginInfo parseLoginInfo(LoginInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // A null or empty response returns the model as passed, possibly null.
        if (json != null && json.length() > 0)
        {
            if (model == null) model = new LoginInfo();

            // Reads "code" and "message" as strings; for {"code":"0","message":"OK"} the model
            // gets code "0" and message "OK".
            LoginInfoSetter setter = new LoginInfoSetter(model, json);
            setJSONValue(json, "code", EVENT_NAME_PARSE_LOGIN_INFO, setter.CODE);
            setJSONValue(json, "message", EVENT_NAME_PARSE_LOGIN_INFO, setter.MESSAGE);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class LoginInfoSetter extends ModelSetter<LoginInfo>
    //--------------------------------------------------------------------
    {
        public LoginInfoSetter(LoginInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter CODE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setCode(json.getString(columnName));
                    }
                };

        public final Setter MESSAGE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMessage(json.getString(columnName));
                    }
                };
    }

    //____________________________________________________________________
    public SubscriberInfo parseSubscriberInfo(SubscriberInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // A null or empty object returns the model as passed without creating one.
        if (json != null && json.length() > 0)
        {
            if (model == null) model = new SubscriberInfo();

            SubscriberSetter setter = new SubscriberSetter(model, json);
            setJSONValue(json, "sobLink", EVENT_NAME_PARSE_SUBSCRIBER_INFO, setter.SOB_LINK);
            // The "subscriberInfo" object is parsed into a new SubscriberDetailInfo that replaces
            // the model's detail info as a whole.
            setJSONValue(json, "subscriberInfo", EVENT_NAME_PARSE_SUBSCRIBER_INFO, setter.DETAIL_INFO);
            // The three array columns append to lists the model already holds, reached through its
            // getters. Calling this twice on the same model therefore adds the members, copays and
            // eligibilities a second time when those getters return the same lists.
            setJSONValue(json, "policyMembers", EVENT_NAME_PARSE_SUBSCRIBER_INFO, setter.POLICY_MEMBERS_INFO);
            setJSONValue(json, "copayInfo", EVENT_NAME_PARSE_SUBSCRIBER_INFO, setter.COPAYS_INFO);
            setJSONValue(json, "eligibilities", EVENT_NAME_PARSE_SUBSCRIBER_INFO, setter.ELIGIBILITIES_INFO);
            // Parsed last, and independently of the arrays above, so a failure in any array does
            // not stop this flag from being set.
            setJSONValue(json, "canViewBilling", EVENT_NAME_PARSE_SUBSCRIBER_INFO, setter.CAN_VIEW_BILLING);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class SubscriberSetter extends ModelSetter<SubscriberInfo>
    //--------------------------------------------------------------------
    {
        public SubscriberSetter(SubscriberInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter SOB_LINK = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setSobLink(json.getString(columnName));
                    }
                };

        /**
         * Passes null so that a fresh SubscriberDetailInfo is built. If the value is not an
         * object, getJSONObject throws, and setJSONValue logs the error and leaves the old detail
         * info in place.
         */
        public final Setter DETAIL_INFO = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setDetailInfo(parseSubscriberDetailInfo(null, json.getJSONObject(columnName)));
                    }
                };

        /**
         * The list from getPolicyMembersInfo is filled in place and the method's return value is
         * dropped. The parsed members only reach the model when that getter returns a non-null
         * list the model keeps.
         */
        public final Setter POLICY_MEMBERS_INFO = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        parsePolicyMemberInfoList(model.getPolicyMembersInfo(), json.getJSONArray(columnName));
                    }
                };

        /**
         * Same in-place pattern as policy members: the copays are appended to the list returned by
         * getCopaysInfo.
         */
        public final Setter COPAYS_INFO = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        parseCopayInfoList(model.getCopaysInfo(), json.getJSONArray(columnName));
                    }
                };

        /**
         * Appends eligibilities to the model's own list. Unlike policy members, no entries are
         * filtered out.
         */
        public final Setter ELIGIBILITIES_INFO = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        parseEligibilitiesInfoList(model.getEligibilitiesInfo(), json.getJSONArray(columnName));
                    }
                };

        /**
         * Boolean.parseBoolean yields true only for "true" in any letter case, so "yes", "1" or
         * "true " with a trailing space all give false.
         */
        public final Setter CAN_VIEW_BILLING = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setCanViewBilling(Boolean.parseBoolean(json.getString(columnName)));
                    }
                };
    }

    //____________________________________________________________________
    private static SubscriberDetailInfo parseSubscriberDetailInfo(SubscriberDetailInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // Reached through DETAIL_INFO with a null model. An empty object therefore returns null,
        // and the caller stores that null as the detail info.
        if (json != null && json.length() > 0)
        {
            if (model == null) model = new SubscriberDetailInfo();

            // Seven string columns are copied one by one; each missing or null column is skipped
            // on its own without affecting the others.
            SubscriberDetailSetter setter = new SubscriberDetailSetter(model, json);
            setJSONValue(json, "healthPlanId", EVENT_NAME_PARSE_SUBSCRIBER_DETAIL_INFO, setter.HEALTH_PLAN_ID);
            setJSONValue(json, "policyAddress", EVENT_NAME_PARSE_SUBSCRIBER_DETAIL_INFO, setter.POLICY_ADDRESS);
            setJSONValue(json, "relationship", EVENT_NAME_PARSE_SUBSCRIBER_DETAIL_INFO, setter.RELATIONSHIP);
            setJSONValue(json, "dateOfBirth", EVENT_NAME_PARSE_SUBSCRIBER_DETAIL_INFO, setter.DATE_OF_BIRTH);
            setJSONValue(json, "name", EVENT_NAME_PARSE_SUBSCRIBER_DETAIL_INFO, setter.NAME);
            setJSONValue(json, "workPhone", EVENT_NAME_PARSE_SUBSCRIBER_DETAIL_INFO, setter.WORK_PHONE);
            setJSONValue(json, "homePhone", EVENT_NAME_PARSE_SUBSCRIBER_DETAIL_INFO, setter.HOME_PHONE);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class SubscriberDetailSetter extends ModelSetter<SubscriberDetailInfo>
    //--------------------------------------------------------------------
    {
        public SubscriberDetailSetter(SubscriberDetailInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter HEALTH_PLAN_ID = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setHealthPlanId(json.getString(columnName));
                    }
                };

        public final Setter POLICY_ADDRESS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setPolicyAddress(json.getString(columnName));
                    }
                };

        /**
         * Same string copy as the other columns, with an extra report when the text looks
         * suspicious.
         */
        public final Setter RELATIONSHIP = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                String relationship = json.getString(columnName);
                // The check is a substring match, so a literal "null" and text such as "Child
                // null" are both reported.
                if (relationship != null && relationship.contains("null"))
                {
                    // Writes to the Firebase crash log only; the value is not rejected and is
                    // still stored unchanged below.
                    FirebaseCrash.log("null in subscriber relationship string: " + relationship);
                }

                model.setRelationship(relationship);
            }
        };

        /**
         * The birth date stays a string exactly as sent; no date parsing happens here.
         */
        public final Setter DATE_OF_BIRTH = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setDateOfBirth(json.getString(columnName));
                    }
                };
        public final Setter NAME = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setName(json.getString(columnName));
                    }
                };

        public final Setter WORK_PHONE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setWorkPhone(json.getString(columnName));
                    }
                };

        public final Setter HOME_PHONE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setHomePhone(json.getString(columnName));
                    }
                };
    }

    //____________________________________________________________________
    private static EligibilitiesInfo parseEligibilitiesInfo(EligibilitiesInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // Called for each eligibility element with a model from the factory. A null or empty
        // element leaves that model empty, and it is still added to the list.
        if (json != null && json.length() > 0)
        {
            if (model == null) model = new EligibilitiesInfo();

            // All seven columns are plain strings copied as sent, including the effective and
            // cancel dates.
            EligibilitiesInfoSetter setter = new EligibilitiesInfoSetter(model, json);
            setJSONValue(json, "planId", EVENT_NAME_PARSE_ELIGIBILITIES_INFO, setter.PLAN_ID);
            setJSONValue(json, "effectiveDate", EVENT_NAME_PARSE_ELIGIBILITIES_INFO, setter.EFFECTIVE_DATE);
            setJSONValue(json, "cancelDate", EVENT_NAME_PARSE_ELIGIBILITIES_INFO, setter.CANCEL_DATE);
            setJSONValue(json, "productDescription", EVENT_NAME_PARSE_ELIGIBILITIES_INFO, setter.PRODUCT_DESCRIPTION);
            setJSONValue(json, "category", EVENT_NAME_PARSE_ELIGIBILITIES_INFO, setter.CATEGORY);
            // The JSON key "drariVoProductDescription" feeds the setter field named
            // HEALTH_NET_PRODUCT_DESCRIPTION, which calls setDrariVoProductDescription; the key
            // and the field name differ.
            setJSONValue(json, "drariVoProductDescription", EVENT_NAME_PARSE_ELIGIBILITIES_INFO, setter.HEALTH_NET_PRODUCT_DESCRIPTION);
            setJSONValue(json, "group", EVENT_NAME_PARSE_ELIGIBILITIES_INFO, setter.GROUP);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class EligibilitiesInfoSetter extends ModelSetter<EligibilitiesInfo>
    //--------------------------------------------------------------------
    {
        public EligibilitiesInfoSetter(EligibilitiesInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter PLAN_ID = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setPlanId(json.getString(columnName));
                    }
                };
        public final Setter EFFECTIVE_DATE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setEffectiveDate(json.getString(columnName));
                    }
                };

        public final Setter CANCEL_DATE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setCancelDate(json.getString(columnName));
                    }
                };

        public final Setter PRODUCT_DESCRIPTION = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setProductDescription(json.getString(columnName));
                    }
                };

        public final Setter CATEGORY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setCategory(json.getString(columnName));
                    }
                };

        public final Setter HEALTH_NET_PRODUCT_DESCRIPTION = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setDrariVoProductDescription(json.getString(columnName));
                    }
                };

        public final Setter GROUP = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setGroup(json.getString(columnName));
                    }
                };
    }

    //____________________________________________________________________
    private static ArrayList<PolicyMemberInfo> parsePolicyMemberInfoList(ArrayList<PolicyMemberInfo> list, JSONArray array)
    //____________________________________________________________________
    {
        // A null list is replaced by a new one, which is returned. Callers that pass their own
        // list get it back with the kept members appended after any it already held.
        if (list == null) list = new ArrayList<PolicyMemberInfo>();

        final int len = array.length();
        if (array != null && len > 0)
        {
            // Members whose status is "Past Termed" are left out.
            JSONArray filteredPolicyMembers = new JSONArray();

            // An element is copied only if its "status" is not exactly "Past Termed"; case and
            // spacing must match. Elements without a status key are kept.
            for(int i = 0; i< array.length(); i++){
                try {

                    // An element that is not an object throws here. The exception is printed and
                    // that element is dropped from the filtered array.
                    JSONObject jsonObject = array.getJSONObject(i);
                    // With statuses "Active", "Past Termed" and none, the first and third elements
                    // are kept and the second is dropped.
                    if(!jsonObject.has("status") || !"Past Termed".equals(jsonObject.getString("status"))){
                        filteredPolicyMembers.put(jsonObject);
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The filtered array, not the original one, is what setJSONArray turns into
            // PolicyMemberInfo models appended to list.
            setJSONArray(EVENT_NAME_PARSE_POLICY_MEMBER_INFO_LIST, list, len, ModelFactories.POLICY_MEMBER_INFO,
                         ElementParsers.POLICY_MEMBER_INFO, filteredPolicyMembers);
        }

        return list;
    }

    //____________________________________________________________________
    private static ArrayList<EligibilitiesInfo> parseEligibilitiesInfoList(ArrayList<EligibilitiesInfo> list, JSONArray array)
    //____________________________________________________________________
    {
        // Same contract as the other list parsers: a null list is replaced by a new one and
        // returned; otherwise entries are appended.
        if (list == null) list = new ArrayList<EligibilitiesInfo>();

        final int len = array.length();
        if (array != null && len > 0)
        {
            // Each element becomes an EligibilitiesInfo appended to list. No filtering applies
            // here, unlike policy members.
            setJSONArray(EVENT_NAME_PARSE_POLICY_MEMBER_INFO_LIST, list, len, ModelFactories.ELIGIBILITIES_INFO,
                    ElementParsers.ELIGIBILITIES_INFO, array);
        }

        return list;
    }

    //____________________________________________________________________
    private static PolicyMemberInfo parsePolicyMemberInfo(PolicyMemberInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // Reached with a factory-made model, so an empty element yields an empty PolicyMemberInfo
        // that is still added to the list.
        if (json != null && json.length() > 0)
        {
            if (model == null) model = new PolicyMemberInfo();

            PolicyMemberInfoSetter setter = new PolicyMemberInfoSetter(model, json);
            // "ppg" and "pcp" are nested objects parsed into new PPGInfo and ProviderInfo models;
            // the other columns are plain strings.
            setJSONValue(json, "ppg", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.PPG);
            setJSONValue(json, "memberId", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.MEMBER_ID);
            setJSONValue(json, "relationship", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.RELATIONSHIP);
            setJSONValue(json, "name", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.NAME);
            setJSONValue(json, "pcp", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.PCP);
            setJSONValue(json, "memberNumber", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.MEMBER_NUMBER);
            setJSONValue(json, "plan", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.PLAN);
            setJSONValue(json, "rxBin", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.RX_BIN);
            setJSONValue(json, "rxCompany", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.RX_COMPANY);
            setJSONValue(json, "rxPCN", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.RX_PCN);
            setJSONValue(json, "rxPersonCode", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.RX_PERSON_CODE);
            setJSONValue(json, "subscriberId", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.SUBSCRIBER_ID);
            // Stored as sent. When reached through parsePolicyMemberInfoList it cannot be "Past
            // Termed", because the list parser reads the same key with getString and drops those
            // elements.
            setJSONValue(json, "status", EVENT_NAME_PARSE_POLICY_MEMBER_INFO, setter.STATUS);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class PolicyMemberInfoSetter extends ModelSetter<PolicyMemberInfo>
    //--------------------------------------------------------------------
    {
        public PolicyMemberInfoSetter(PolicyMemberInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter PPG = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Builds a new PPGInfo each time. An empty ppg object yields null, and
                        // that null is stored as the member's PPG.
                        model.setPpg(parsePPGInfo(null, json.getJSONObject(columnName)));
                    }
                };

        public final Setter MEMBER_ID = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMemberId(json.getString(columnName));
                    }
                };

        public final Setter RELATIONSHIP = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setRelationship(json.getString(columnName));
                    }
                };

        public final Setter NAME = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setName(json.getString(columnName));
                    }
                };

        public final Setter PCP = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Same replacement as PPG: an empty pcp object stores null, and a
                        // non-object value is logged by setJSONValue and leaves the old PCP.
                        model.setPcp(parseProviderInfoPCP(null, json.getJSONObject(columnName)));
                    }
                };

        public final Setter MEMBER_NUMBER = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setMemberNumber(json.getString(columnName));
            }
        };

        public final Setter PLAN = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setPlan(json.getString(columnName));
            }
        };

        public final Setter RX_BIN = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setRxBin(json.getString(columnName));
            }
        };

        public final Setter RX_COMPANY = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setRxCompany(json.getString(columnName));
            }
        };

        public final Setter RX_PCN = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setRxPcn(json.getString(columnName));
            }
        };

        public final Setter RX_PERSON_CODE = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setRxPersonCode(json.getString(columnName));
            }
        };

        public final Setter SUBSCRIBER_ID = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setSubscriberId(json.getString(columnName));
            }
        };

        public final Setter STATUS = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setStatus(json.getString(columnName));
            }
        };
    }

    //____________________________________________________________________
    private static PPGInfo parsePPGInfo(PPGInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // Only reached with a null model, so an empty object returns null and a non-empty one
        // returns a new PPGInfo.
        if (json != null && json.length() > 0)
        {
            if (model == null) model = new PPGInfo();

            // Five string columns describe the group; each is copied as sent.
            PPGInfoSetter setter = new PPGInfoSetter(model, json);
            setJSONValue(json, "productCode", EVENT_NAME_PARSE_PPG_INFO, setter.PRODUCT_CODE);
            setJSONValue(json, "region", EVENT_NAME_PARSE_PPG_INFO, setter.REGION);
            setJSONValue(json, "name", EVENT_NAME_PARSE_PPG_INFO, setter.NAME);
            setJSONValue(json, "medGroupId", EVENT_NAME_PARSE_PPG_INFO, setter.MED_GROUP_ID);
            setJSONValue(json, "id", EVENT_NAME_PARSE_PPG_INFO, setter.ID);
        }

        return model;
    }

    //--------------------------------------------------------------------
    public static class PPGInfoSetter extends ModelSetter<PPGInfo>
    //--------------------------------------------------------------------
    {
        public PPGInfoSetter(PPGInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter PRODUCT_CODE = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setProductCode(json.getString(columnName));
            }
        };

        public final Setter REGION = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setRegion(json.getString(columnName));
            }
        };

        public final Setter NAME = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setName(json.getString(columnName));
            }
        };

        public final Setter MED_GROUP_ID = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setMedGroupId(json.getString(columnName));
            }
        };

        public final Setter ID = new Setter()
        {
            @Override
            public void set(String columnName) throws JSONException
            {
                model.setId(json.getString(columnName));
            }
        };
    }

    //____________________________________________________________________
    private static ProviderInfo parseProviderInfoPCP(ProviderInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // Only reached with a null model, so an empty pcp object returns null rather than an empty
        // ProviderInfo.
        if (json != null && json.length() > 0)
        {
            if (model == null) model = new ProviderInfo();

            // The PCP setters map JSON keys onto ProviderInfo setters with different names: "name"
            // goes to setProviderName, "providerId" to setProviderID and "productCode" to
            // setPlanCodeString.
            ProviderInfoSetter.PCP setter = new ProviderInfoSetter.PCP(model, json);
            setJSONValue(json, "region", EVENT_NAME_PARSE_PROVIDER_INFO_PCP, setter.REGION);
            setJSONValue(json, "name", EVENT_NAME_PARSE_PROVIDER_INFO_PCP, setter.NAME);
            setJSONValue(json, "providerId", EVENT_NAME_PARSE_PROVIDER_INFO_PCP, setter.PROVIDER_ID);
            setJSONValue(json, "productCode", EVENT_NAME_PARSE_PROVIDER_INFO_PCP, setter.PRODUCT_CODE);
            setJSONValue(json, "medGroupId", EVENT_NAME_PARSE_PROVIDER_INFO_PCP, setter.MED_GROUP_ID);
            // Here "ppg" is a string, stored as the medical groups for display. Under a policy
            // member, by contrast, "ppg" is an object.
            setJSONValue(json, "ppg", EVENT_NAME_PARSE_PROVIDER_INFO_PCP, setter.PPG);
        }

        return model;
    }

    /**
     * Groups ProviderInfo setters by the JSON shape they read. PCP, used by parseProviderInfoPCP,
     * is the group shown here.
     */
    private static class ProviderInfoSetter
    {
        public static class PCP extends ModelSetter<ProviderInfo>
        {
            public PCP(ProviderInfo model, JSONObject json)
            {
                super(model, json);
            }

            public final Setter REGION = new Setter()
            {
                @Override
                public void set(String columnName) throws JSONException
                {
                    model.setRegion(json.getString(columnName));
                }
            };

            public final Setter NAME = new Setter()
            {
                @Override
                public void set(String columnName) throws JSONException
                {
                    model.setProviderName(json.getString(columnName));
                }
            };

            public final Setter PROVIDER_ID = new Setter()
            {
                @Override
                public void set(String columnName) throws JSONException
                {
                    model.setProviderID(json.getString(columnName));
                }
            };

            public final Setter PRODUCT_CODE = new Setter()
            {
                @Override
                public void set(String columnName) throws JSONException
                {
                    model.setPlanCodeString(json.getString(columnName));
                }
            };

            public final Setter MED_GROUP_ID = new Setter()
            {
                @Override
                public void set(String columnName) throws JSONException
                {
                    model.setMedGroupId(json.getString(columnName));
                }
            };

            public final Setter PPG = new Setter()
            {
                @Override
                public void set(String columnName) throws JSONException
                {
                    model.setMedicalGroupsForDisplay(json.getString(columnName));
                }
            };
        }
    }

    //____________________________________________________________________
    private static ArrayList<CopayInfo> parseCopayInfoList(ArrayList<CopayInfo> list, JSONArray array)
    //____________________________________________________________________
    {
        // Same list contract as the other list parsers: null is replaced by a new list, and
        // otherwise entries are appended.
        if (list == null) list = new ArrayList<CopayInfo>();

        final int len = array.length();
        if (array != null && len > 0)
        {
            // Each element becomes a CopayInfo through the factory and parseCopayInfo, in array
            // order.
            setJSONArray(EVENT_NAME_PARSE_COPAY_INFO_LIST, list, len, ModelFactories.COPAY_INFO, ElementParsers.COPAY_INFO, array);
        }

        return list;
    }

    //____________________________________________________________________
    private static CopayInfo parseCopayInfo(CopayInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // Reached with a factory-made model, so an empty element leaves an empty CopayInfo in the
        // list.
        if (json != null && json.length() > 0)
        {
            if (model == null) model = new CopayInfo();

            CopayInfoSetter setter = new CopayInfoSetter(model, json);
            // Every copay value is kept as a string, so amounts such as "$20" or "20%" are stored
            // as text with no numeric parsing.
            setJSONValue(json, "urgentCare", EVENT_NAME_PARSE_COPAY_INFO, setter.URGENT_CARE);
            setJSONValue(json, "outOfPocketMax", EVENT_NAME_PARSE_COPAY_INFO, setter.OUT_OF_POCKET_MAX);
            setJSONValue(json, "type", EVENT_NAME_PARSE_COPAY_INFO, setter.TYPE);
            setJSONValue(json, "dme", EVENT_NAME_PARSE_COPAY_INFO, setter.DME);
            setJSONValue(json, "office", EVENT_NAME_PARSE_COPAY_INFO, setter.OFFICE);
            setJSONValue(json, "emergencyRoom", EVENT_NAME_PARSE_COPAY_INFO, setter.EMERGENCY_ROOM);
            setJSONValue(json, "familyOutOfPocketMax", EVENT_NAME_PARSE_COPAY_INFO, setter.FAMILY_OUT_OF_POCKET_MAX);
            setJSONValue(json, "hospitalInpatient", EVENT_NAME_PARSE_COPAY_INFO, setter.HOSPITAL_INPATIENT);
            setJSONValue(json, "allergy", EVENT_NAME_PARSE_COPAY_INFO, setter.ALLERGY);
            setJSONValue(json, "mentalHealth", EVENT_NAME_PARSE_COPAY_INFO, setter.MENTAL_HEALTH);
            // From here several keys differ from the setter names: "outpatient" feeds
            // OUTPATIENT_SERVICES, while "individualDeductibleMax" and "familyDeductibleMax" feed
            // MAXIMUM_INDIVIDAUAL and MAXIMUM_FAMILY.
            setJSONValue(json, "outpatient", EVENT_NAME_PARSE_COPAY_INFO, setter.OUTPATIENT_SERVICES);
            setJSONValue(json, "individualDeductibleMax", EVENT_NAME_PARSE_COPAY_INFO, setter.MAXIMUM_INDIVIDAUAL);
            setJSONValue(json, "familyDeductibleMax", EVENT_NAME_PARSE_COPAY_INFO, setter.MAXIMUM_FAMILY);
            setJSONValue(json, "specialist", EVENT_NAME_PARSE_COPAY_INFO, setter.SPECIALIST);
            setJSONValue(json, "physicalTherapy", EVENT_NAME_PARSE_COPAY_INFO, setter.PHYSICAL_THERAPY);
            setJSONValue(json, "rehabilitation", EVENT_NAME_PARSE_COPAY_INFO, setter.REHABILITATION);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class CopayInfoSetter extends ModelSetter<CopayInfo>
    //--------------------------------------------------------------------
    {
        public CopayInfoSetter(CopayInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter URGENT_CARE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setUrgentCare(json.getString(columnName));
                    }
                };

        public final Setter OUT_OF_POCKET_MAX = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setOutOfPocketMax(json.getString(columnName));
                    }
                };

        public final Setter TYPE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setType(json.getString(columnName));
                    }
                };

        public final Setter DME = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setDme(json.getString(columnName));
                    }
                };

        public final Setter OFFICE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setOffice(json.getString(columnName));
                    }
                };

        public final Setter EMERGENCY_ROOM = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setEmergencyRoom(json.getString(columnName));
                    }
                };

        public final Setter FAMILY_OUT_OF_POCKET_MAX = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setFamilyOutOfPocketMax(json.getString(columnName));
                    }
                };

        public final Setter HOSPITAL_INPATIENT = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setHospitalInpatient(json.getString(columnName));
                    }
                };

        public final Setter ALLERGY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setAllergy(json.getString(columnName));
                    }
                };

        public final Setter MENTAL_HEALTH = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMentalHealth(json.getString(columnName));
                    }
                };

        public final Setter OUTPATIENT_SERVICES = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setOutpatientServices(json.getString(columnName));
                    }
                };

        public final Setter MAXIMUM_INDIVIDAUAL = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMaximumIndividaual(json.getString(columnName));
                    }
                };

        public final Setter MAXIMUM_FAMILY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMaximumFamily(json.getString(columnName));
                    }
                };

        public final Setter SPECIALIST = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setSpecialist(json.getString(columnName));
                    }
                };

        public final Setter PHYSICAL_THERAPY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setPhysicalTherapy(json.getString(columnName));
                    }
                };

        public final Setter REHABILITATION = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setRehabilitation(json.getString(columnName));
                    }
                };
    }

    //____________________________________________________________________
    public MyIdInfo parseMyIdInfo(JSONObject json)
    //____________________________________________________________________
    {
        // Always returns a new MyIdInfo, even when both sections are absent or null.
        MyIdInfo model = new MyIdInfo();

        // isNull is true for a missing key as well as for JSON null, so a response without
        // primaryContactInfo skips this block without logging anything.
        if (!json.isNull("primaryContactInfo"))
        {
            try
            {
                // Fills the PrimaryContactInfo the model already holds, and the return value is
                // dropped. The data only lands when getPrimaryContactInfo returns a non-null
                // object that the model keeps.
                parsePrimaryContactInfo(model.getPrimaryContactInfo(), json.getJSONObject("primaryContactInfo"));
            }
            catch (JSONException jsone)
            {
                // Reached when the value is present but not an object. The policy member section
                // below is still parsed.
                Logger.debugWebService(jsone, "%s.%s: Failed to parse column '%s'.", CLASS_NAME, EVENT_NAME_PARSE_MY_ID_INFO,
                        "primaryContactInfo");
            }
        }

        // Handled independently of the contact section, so a failure in one does not stop the
        // other.
        if (!json.isNull("policyMembers"))
        {
            try
            {
                // Goes through the same "Past Termed" filter used by subscriber parsing, appending
                // kept members to the model's own list.
                parsePolicyMemberInfoList(model.getPolicyMemberInfoList(), json.getJSONArray("policyMembers"));
            }
            catch (JSONException jsone)
            {
                Logger.debugWebService(jsone, "%s.%s: Failed to parse column '%s'.", CLASS_NAME, EVENT_NAME_PARSE_MY_ID_INFO,
                        "policyMembers");
            }
        }

        return model;
    }

    //____________________________________________________________________
    private static PrimaryContactInfo parsePrimaryContactInfo(PrimaryContactInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // The model is created before the json check, so a null json still returns an empty
        // PrimaryContactInfo.
        if (model == null) model = new PrimaryContactInfo();

        // Each column has its own try, so a missing or unreadable column skips only itself.
        // setJSONValue is not used here, so a missing key is logged with its exception rather than
        // as an absent column.
        if (json != null)
        {
            try
            {
                // The key is upper-case "TTY", matching the key that parseContactNumberInfo reads.
                model.setTty(json.getString("TTY"));
            }
            catch (JSONException jsone)
            {
                Logger.debugWebService(jsone, "%s.%s: Failed to parse column '%s'.", CLASS_NAME, EVENT_NAME_PARSE_PRIMARY_CONTACT_INFO, "TTY");
            }

            try
            {
                model.setAllInquiries(json.getString("allInquiries"));
            }
            catch (JSONException jsone)
            {
                Logger.debugWebService(jsone, "%s.%s: Failed to parse column '%s'.", CLASS_NAME, EVENT_NAME_PARSE_PRIMARY_CONTACT_INFO, "allInquiries");
            }

            try
            {
                model.setClaimsAddress(json.getString("claimsAddress"));
            }
            catch (JSONException jsone)
            {
                Logger.debugWebService(jsone, "%s.%s: Failed to parse column '%s'.", CLASS_NAME,
                        EVENT_NAME_PARSE_PRIMARY_CONTACT_INFO, "claimsAddress");
            }

            try
            {
                model.setWebsite(json.getString("website"));
            }
            catch (JSONException jsone)
            {
                Logger.debugWebService(jsone, "%s.%s: Failed to parse column '%s'.", CLASS_NAME,
                        EVENT_NAME_PARSE_PRIMARY_CONTACT_INFO, "website");
            }
        }

        return model;
    }

    //____________________________________________________________________
    public ContactUsInfo parseContactUsInfo(ContactUsInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // A null or empty response returns the model as passed without creating one.
        if (json != null && json.length() > 0)
        {
            if (model == null) model = new ContactUsInfo();

            ContactUsInfoSetter setter = new ContactUsInfoSetter(model, json);
            // primaryContactInfo and contactNumbers are replaced by newly built objects, while
            // helpQuestions is appended to the model's existing help list.
            setJSONValue(json, "primaryContactInfo", EVENT_NAME_PARSE_CONTACT_US_INFO, setter.PRIMARY_CONTACT_INFO);
            setJSONValue(json, "contactNumbers", EVENT_NAME_PARSE_CONTACT_US_INFO, setter.CONTACT_NUMBER_INFO);
            setJSONValue(json, "helpQuestions", EVENT_NAME_PARSE_CONTACT_US_INFO, setter.HELP_QUESTION_LIST);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class ContactUsInfoSetter extends ModelSetter<ContactUsInfo>
    //--------------------------------------------------------------------
    {
        public ContactUsInfoSetter(ContactUsInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter CONTACT_NUMBER_INFO = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // parseContactNumberInfo creates its model before checking json, so even
                        // an empty object stores a non-null ContactNumberInfo.
                        model.setContactNumberInfo(parseContactNumberInfo(null, json.getJSONObject(columnName)));
                    }
                };

        public final Setter HELP_QUESTION_LIST = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // The groups are appended to the list from getHelpQuestionList and the
                        // return value is dropped, so they only land when that getter returns the
                        // model's own non-null list.
                        parseQuestionAnswerPairGroupInfoList(model.getHelpQuestionList(), json.getJSONArray(columnName));
                    }
                };

        public final Setter PRIMARY_CONTACT_INFO = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Called with null, so a new PrimaryContactInfo replaces the old one.
                        // parseMyIdInfo, by contrast, fills the one the model already holds.
                        model.setPrimaryContactInfo(parsePrimaryContactInfo(null, json.getJSONObject(columnName)));
                    }
                };
    }

    //____________________________________________________________________
    private static ArrayList<QuestionAnswerPairGroupInfo> parseQuestionAnswerPairGroupInfoList(ArrayList<QuestionAnswerPairGroupInfo> list, JSONArray array)
    //____________________________________________________________________
    {
        // Same list contract as the other list parsers: null is replaced by a new list, and
        // otherwise entries are appended.
        if (list == null) list = new ArrayList<QuestionAnswerPairGroupInfo>();

        final int len = array.length();
        if (array != null && len > 0)
        {
            // Each element becomes a QuestionAnswerPairGroupInfo, in array order.
            setJSONArray(EVENT_NAME_PARSE_QUESTION_ANSWER_PAIR_GROUP_INFO_LIST, list, len, ModelFactories.QUESTION_ANSWER_PAIR_GROUP_INFO, ElementParsers.QUESTION_ANSWER_PAIR_GROUP_INFO, array);
        }

        return list;
    }

    //____________________________________________________________________
    private static QuestionAnswerPairGroupInfo parseQuestionAnswerPairGroupInfo(QuestionAnswerPairGroupInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // The model exists before the json check, so every array element yields a list entry, even
        // an empty object.
        if (model == null) model = new QuestionAnswerPairGroupInfo();

        if (json != null && json.length() > 0)
        {
            QuestionAnswerPairGroupInfoSetter setter = new QuestionAnswerPairGroupInfoSetter(model, json);
            setJSONValue(json, "title", EVENT_NAME_PARSE_QUESTION_ANSWER_PAIR_GROUP_INFO, setter.TITLE);
            // "id" is read with getInt and stored as the group's sequence number, for example 3. A
            // value that cannot be read as an int is logged and left unset.
            setJSONValue(json, "id", EVENT_NAME_PARSE_QUESTION_ANSWER_PAIR_GROUP_INFO, setter.SEQUENCE_NUMBER);
            // The nested "questions" array appends QuestionAnswerPairInfo models to the group's
            // own list.
            setJSONValue(json, "questions", EVENT_NAME_PARSE_QUESTION_ANSWER_PAIR_GROUP_INFO, setter.QUESTION_ANSWER_PAIR_INFO_LIST);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class QuestionAnswerPairGroupInfoSetter extends ModelSetter<QuestionAnswerPairGroupInfo>
    //--------------------------------------------------------------------
    {
        public QuestionAnswerPairGroupInfoSetter(QuestionAnswerPairGroupInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter TITLE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setTitle(json.getString(columnName));
                    }
                };

        public final Setter SEQUENCE_NUMBER = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Stores an int, whereas the phone number group stores its sequence number
                        // as a string.
                        model.setSequenceNumber(json.getInt(columnName));
                    }
                };

        public final Setter QUESTION_ANSWER_PAIR_INFO_LIST = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Result discarded: the pairs reach the group only when
                        // getQuestionAnswerPairInfoList returns the group's own non-null list.
                        parseQuestionAnswerPairInfoList(model.getQuestionAnswerPairInfoList(), json.getJSONArray(columnName));
                    }
                };
    }

    //____________________________________________________________________
    private static List<QuestionAnswerPairInfo> parseQuestionAnswerPairInfoList(List<QuestionAnswerPairInfo> list, JSONArray array)
    //____________________________________________________________________
    {
        // Accepts any List, but when null is passed a new ArrayList is created and returned.
        if (list == null) list = new ArrayList<QuestionAnswerPairInfo>();

        final int len = array.length();
        if (array != null && len > 0)
        {
            // Each element becomes a QuestionAnswerPairInfo holding one question and its answer.
            setJSONArray(EVENT_NAME_PARSE_QUESTION_ANSWER_PAIR_INFO_LIST, list, len, ModelFactories.QUESTION_ANSWER_PAIR_INFO, ElementParsers.QUESTION_ANSWER_PAIR_INFO, array);
        }

        return list;
    }

    //____________________________________________________________________
    private static QuestionAnswerPairInfo parseQuestionAnswerPairInfo(QuestionAnswerPairInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // Created up front, so a null or empty element still yields an empty pair in the list.
        if (model == null) model = new QuestionAnswerPairInfo();

        if (json != null && json.length() > 0)
        {
            QuestionAnswerPairInfoSetter setter = new QuestionAnswerPairInfoSetter(model, json);
            setJSONValue(json, "question", EVENT_NAME_PARSE_QUESTION_ANSWER_PAIR_INFO, setter.QUESTION);
            setJSONValue(json, "answer", EVENT_NAME_PARSE_QUESTION_ANSWER_PAIR_INFO, setter.ANSWER);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class QuestionAnswerPairInfoSetter extends ModelSetter<QuestionAnswerPairInfo>
    //--------------------------------------------------------------------
    {
        public QuestionAnswerPairInfoSetter(QuestionAnswerPairInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter QUESTION = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setQuestion(json.getString(columnName));
                    }
                };

        public final Setter ANSWER = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setAnswer(json.getString(columnName));
                    }
                };
    }

    //____________________________________________________________________
    private static ContactNumberInfo parseContactNumberInfo(ContactNumberInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // Created before the json check, so callers always get a non-null ContactNumberInfo back.
        if (model == null) model = new ContactNumberInfo();

        if (json != null && json.length() > 0)
        {
            ContactNumberInfoSetter setter = new ContactNumberInfoSetter(model, json);
            // Uses the same "TTY", "allInquiries" and "website" keys as the primary contact, but
            // reads them through setJSONValue, so missing keys are logged without an exception and
            // JSON nulls are skipped.
            setJSONValue(json, "TTY", EVENT_NAME_PARSE_CONTACT_NUMBER_INFO, setter.TTY);
            setJSONValue(json, "allInquiries", EVENT_NAME_PARSE_CONTACT_NUMBER_INFO, setter.ALL_INQUIRES);
            setJSONValue(json, "website", EVENT_NAME_PARSE_CONTACT_NUMBER_INFO, setter.WEBSITE);
            // "moreNumbers" is a two-level array: groups, each with its own "phoneNumbers" array
            // of name and phone pairs.
            setJSONValue(json, "moreNumbers", EVENT_NAME_PARSE_CONTACT_NUMBER_INFO, setter.MORE_NUMBERS);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class ContactNumberInfoSetter extends ModelSetter<ContactNumberInfo>
    //--------------------------------------------------------------------
    {
        public ContactNumberInfoSetter(ContactNumberInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter TTY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setTty(json.getString(columnName));
                    }
                };

        public final Setter ALL_INQUIRES = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setAllInquires(json.getString(columnName));
                    }
                };

        public final Setter WEBSITE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setWebsite(json.getString(columnName));
                    }
                };

        public final Setter MORE_NUMBERS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Appends groups to the list from getMoreNumbers and drops the return
                        // value, relying on that getter returning the model's own non-null list.
                        parsePhoneNumberPairGroupInfoList(model.getMoreNumbers(), json.getJSONArray(columnName));
                    }
                };
    }

    //____________________________________________________________________
    private static ArrayList<PhoneNumberPairGroupInfo> parsePhoneNumberPairGroupInfoList(ArrayList<PhoneNumberPairGroupInfo> list, JSONArray array)
    //____________________________________________________________________
    {
        // Same list contract as the other list parsers: null is replaced by a new list, and
        // otherwise entries are appended.
        if (list == null) list = new ArrayList<PhoneNumberPairGroupInfo>();

        final int len = array.length();
        if (array != null && len > 0)
        {
            // Each element becomes a PhoneNumberPairGroupInfo whose own phone list is filled
            // during parsing.
            setJSONArray(EVENT_NAME_PARSE_PHONE_NUMBER_PAIR_GROUP_INFO_LIST, list, len, ModelFactories.PHONE_NUMBER_PAIR_GROUP_INFO, ElementParsers.PHONE_NUMBER_PAIR_GROUP_INFO, array);
        }

        return list;
    }

    //____________________________________________________________________
    private static PhoneNumberPairGroupInfo parsePhoneNumberPairGroupInfo(PhoneNumberPairGroupInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // Created before the json check, so an empty element still yields a group in the list.
        if (model == null) model = new PhoneNumberPairGroupInfo();

        if (json != null && json.length() > 0)
        {
            PhoneNumberPairGroupInfoSetter setter = new PhoneNumberPairGroupInfoSetter(model, json);
            setJSONValue(json, "title", EVENT_NAME_PARSE_PHONE_NUMBER_PAIR_GROUP_INFO, setter.TITLE);
            // Here "id" is read with getString. Question groups read the same key with getInt, so
            // the two group models keep sequence numbers in different types.
            setJSONValue(json, "id", EVENT_NAME_PARSE_PHONE_NUMBER_PAIR_GROUP_INFO, setter.SEQUENCE_NUMBER);
            // The nested "phoneNumbers" array is appended to the group's own phone pair list.
            setJSONValue(json, "phoneNumbers", EVENT_NAME_PARSE_PHONE_NUMBER_PAIR_GROUP_INFO, setter.PHONE_NUMBER_PAIR_INFO_LIST);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class PhoneNumberPairGroupInfoSetter extends ModelSetter<PhoneNumberPairGroupInfo>
    //--------------------------------------------------------------------
    {
        public PhoneNumberPairGroupInfoSetter(PhoneNumberPairGroupInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter TITLE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setTitle(json.getString(columnName));
                    }
                };

        public final Setter SEQUENCE_NUMBER = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setSequenceNumber(json.getString(columnName));
                    }
                };

        public final Setter PHONE_NUMBER_PAIR_INFO_LIST = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Result discarded: the pairs reach the group only when
                        // getPhoneNumberPairInfoList returns the group's own non-null list.
                        parsePhoneNumberPairInfoList(model.getPhoneNumberPairInfoList(), json.getJSONArray(columnName));
                    }
                };
    }

    //____________________________________________________________________
    private static ArrayList<PhoneNumberPairInfo> parsePhoneNumberPairInfoList(ArrayList<PhoneNumberPairInfo> list, JSONArray array)
    //____________________________________________________________________
    {
        // Same list contract as the other list parsers: null is replaced by a new list, and
        // otherwise entries are appended.
        if (list == null) list = new ArrayList<PhoneNumberPairInfo>();

        final int len = array.length();
        if (array != null && len > 0)
        {
            setJSONArray(EVENT_NAME_PARSE_PHONE_NUMBER_PAIR_INFO_LIST, list, len, ModelFactories.PHONE_NUMBER_PAIR_INFO, ElementParsers.PHONE_NUMBER_PAIR_INFO, array);
        }

        return list;
    }

    //____________________________________________________________________
    private static PhoneNumberPairInfo parsePhoneNumberPairInfo(PhoneNumberPairInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // Created before the json check, so a null or empty element still yields an empty pair.
        if (model == null) model = new PhoneNumberPairInfo();

        if (json != null && json.length() > 0)
        {
            PhoneNumberPairInfoSetter setter = new PhoneNumberPairInfoSetter(model, json);
            // Both columns are strings; {"name":"Member Services","phone":"..."} sets the label
            // and the number text as sent.
            setJSONValue(json, "name", EVENT_NAME_PARSE_PHONE_NUMBER_PAIR_INFO, setter.NAME);
            setJSONValue(json, "phone", EVENT_NAME_PARSE_PHONE_NUMBER_PAIR_INFO, setter.PHONE);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class PhoneNumberPairInfoSetter extends ModelSetter<PhoneNumberPairInfo>
    //--------------------------------------------------------------------
    {
        public PhoneNumberPairInfoSetter(PhoneNumberPairInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter NAME = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setName(json.getString(columnName));
                    }
                };

        public final Setter PHONE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setPhone(json.getString(columnName));
                    }
                };
    }

    //____________________________________________________________________
    public static AffiliatedMedicalGroupInfo parseProviderInfo(AffiliatedMedicalGroupInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // All four checks must pass. For {} or {"provider":null} the given model is returned,
        // possibly null, without one being created.
        if (json != null && json.length() > 0 && json.has("provider") && !json.isNull("provider"))
        {
            if (model == null) model = new AffiliatedMedicalGroupInfo();

            try
            {
                // From here json is the nested provider object, which the group parser below
                // reads.
                json = json.getJSONObject("provider");
            }
            catch (JSONException e)
            {
                Logger.debugWebService("%s.%s: Failed to get column '%s' from JSON.", CLASS_NAME, EVENT_NAME_PARSE_PROVIDER_INFO, "provider");
            }

            // Delegates to the affiliated medical group parser, which fills the same model. This
            // method is static, so callers can use it without going through PARSER.
            model = parseAffiliatedMedicalGroupInfo(model, json);
        }

        return model;
    }

    //____________________________________________________________________
    private static ArrayList<AffiliatedMedicalGroupInfo> parseAffiliatedMedicalGroupInfoList(ArrayList<AffiliatedMedicalGroupInfo> list, JSONArray array)
    //____________________________________________________________________
    {
        // Same list contract as the other list parsers: null is replaced by a new list, and
        // otherwise entries are appended.
        if (list == null) list = new ArrayList<AffiliatedMedicalGroupInfo>();

        final int len = array.length();
        if (array != null && len > 0)
        {
            // Reached from an address's "affiliateMedicalGroups". Groups and addresses therefore
            // nest: a group has addresses, each address can list groups again, and each level is
            // parsed by the same code.
            setJSONArray(EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO_LIST, list, len, ModelFactories.AFFILIATED_MEDICAL_GROUP_INFO, ElementParsers.AFFILIATED_MEDICAL_GROUP_INFO, array);
        }

        return list;
    }

    //____________________________________________________________________
    private static AffiliatedMedicalGroupInfo parseAffiliatedMedicalGroupInfo(AffiliatedMedicalGroupInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // Created before the json check, so array elements that are empty objects still produce a
        // group in the list.
        if (model == null) model = new AffiliatedMedicalGroupInfo();

        if (json != null && json.length() > 0)
        {
            AffiliatedMedicalGroupInfoSetter setter = new AffiliatedMedicalGroupInfoSetter(model, json);
            // "addresses" appends address models to the model's own address list, and each address
            // is parsed in full, including its nested medical groups.
            setJSONValue(json, "addresses", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.ADDRESS_LIST);
            // "plans" is an array of strings appended to the model's plan list. Elements that
            // cannot be read as strings are logged and skipped.
            setJSONValue(json, "plans", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.PLANS);
            setJSONValue(json, "medicalGroup", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.MEDICAL_GROUP);
            setJSONValue(json, "region", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.REGION);
            setJSONValue(json, "providerType", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.PROVIDER_TYPE);
            // Flags such as useMedicalGroups, isFemale and isMale go through getBoolean. A value
            // it cannot read as a boolean is logged by setJSONValue, and the flag keeps its
            // previous value.
            setJSONValue(json, "useMedicalGroups", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.USE_MEDICAL_GROUPS);
            setJSONValue(json, "groupAffiliationsText", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.GROUP_AFFILIATIONS_TEXT);
            setJSONValue(json, "firstName", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.FIRST_NAME);
            setJSONValue(json, "providerId", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.PROVIDER_ID);
            setJSONValue(json, "hospitalAffiliationsText", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.HOSPITAL_AFFILIATIONS_TEXT);
            setJSONValue(json, "mclPlan", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.MCL_PLAN);
            setJSONValue(json, "isLosAngelesCounty", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.LOS_ANGELES_COUNTY);
            setJSONValue(json, "gender", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.GENDER);
            setJSONValue(json, "isFemale", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.FEMALE);
            setJSONValue(json, "proximityFlag", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.PROXIMITY_FLAG);
            setJSONValue(json, "maxDistance", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.MAX_DISTANCE);
            setJSONValue(json, "specialitiesText", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.SPECIALITIES_TEXT);
            setJSONValue(json, "entityName", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.ENTITY_NAME);
            setJSONValue(json, "affiliatedUrgentCareCenters", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO,
                    setter.AFFILIATED_URGENT_CARE_CENTERS);
            setJSONValue(json, "state", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.STATE);
            // Latitude and longitude are read as doubles; an unreadable coordinate is skipped
            // without affecting the other.
            setJSONValue(json, "latitude", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.LATITUDE);
            setJSONValue(json, "personId", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.PERSON_ID);
            setJSONValue(json, "isMale", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.MALE);
            setJSONValue(json, "pcp", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.PCP);
            setJSONValue(json, "providerHasPCPSpecialty", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.PROVIDER_HAS_PCP_SPECIALTY);
            setJSONValue(json, "languagesText", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.LANGUAGES_TEXT);
            setJSONValue(json, "middleInitial", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.MIDDLE_INITIAL);
            setJSONValue(json, "yearOfAZLicense", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.YEAR_OF_AZ_LICENSE);
            // The longitude key here is "longtitude", whereas the address object reads
            // "longitude"; each parser reads its own key.
            setJSONValue(json, "longtitude", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.LONGTITUDE);
            setJSONValue(json, "plansText", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.PLANS_TEXT);
            setJSONValue(json, "yearOriginalLicense", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.YEAR_ORIGINAL_LICENSE);
            setJSONValue(json, "caveats", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.CAVEATS);
            setJSONValue(json, "degree", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.DEGREE);
            setJSONValue(json, "name", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.NAME);
            setJSONValue(json, "boardCertificationsExplanationText", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO,
                    setter.BOARD_CERTIFICATIONS_EXPLANATION_TEXT);
            // "acceptNewMem" is kept as a string, while "isUrgentCare" below is read as a boolean.
            // Each column's type follows its setter.
            setJSONValue(json, "acceptNewMem", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.ACCEPT_NEW_MEM);
            setJSONValue(json, "enrollmentCode", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.ENROLLMENT_CODE);
            setJSONValue(json, "rapidAccessForDisplay", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.RAPID_ACCESS_FOR_DISPLAY);
            setJSONValue(json, "hmoClicked", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.HMO_CLICKED);
            setJSONValue(json, "isUrgentCare", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.URGENT_CARE);
            setJSONValue(json, "lastName", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.LAST_NAME);
            setJSONValue(json, "affiliatedHospitals", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.AFFILIATED_HOSPITALS);
            setJSONValue(json, "acceptNewMemMessage", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.ACCEPT_NEW_MEM_MESSAGE);
            setJSONValue(json, "urgentCareType", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.URGENT_CARE_TYPE);
            setJSONValue(json, "planCodeString", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.PLAN_CODE_STRING);
            setJSONValue(json, "genderDisplayText", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.GENDER_DISPLAY_TEXT);
            setJSONValue(json, "userLogged", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.USER_LOGGED);
            // "affiliatedMedGroups" is stored as a single string here. It is separate from the
            // address-level "affiliateMedicalGroups" array, which is parsed into group models.
            setJSONValue(json, "affiliatedMedGroups", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.AFFILIATED_MED_GROUPS);
            setJSONValue(json, "isStatewideProvider", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.STATE_WIDE_PROVIDER);
            setJSONValue(json, "planListForDisplay", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO, setter.PLAN_LIST_FOR_DISPLAY);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class AffiliatedMedicalGroupInfoSetter extends ModelSetter<AffiliatedMedicalGroupInfo>
    //--------------------------------------------------------------------
    {
        public AffiliatedMedicalGroupInfoSetter(AffiliatedMedicalGroupInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter ADDRESS_LIST = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Passes the address-list event name so that log lines for the address
                        // elements carry it. The result is discarded, and the addresses land only
                        // when getAddressList returns the model's own non-null list.
                        parseAffiliatedMedicalGroupAddressInfoList(EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO_LIST, model.getAddressList(), json.getJSONArray(columnName));
                    }
                };

        public final Setter PLANS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Appends plan strings in array order after any plans the model already
                        // holds.
                        parseStringList(EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_INFO_LIST, model.getPlans(), json.getJSONArray(columnName));
                    }
                };

        public final Setter MEDICAL_GROUP = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMedicalGroup(json.getString(columnName));
                    }
                };

        public final Setter REGION = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setRegion(json.getString(columnName));
                    }
                };

        public final Setter PROVIDER_TYPE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setProviderType(json.getString(columnName));
                    }
                };

        public final Setter USE_MEDICAL_GROUPS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // getBoolean failures are logged by setJSONValue, and useMedicalGroups
                        // keeps its previous value.
                        model.setUseMedicalGroups(json.getBoolean(columnName));
                    }
                };

        public final Setter GROUP_AFFILIATIONS_TEXT = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setGroupAffiliationsText(json.getString(columnName));
                    }
                };

        public final Setter FIRST_NAME = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setFirstName(json.getString(columnName));
                    }
                };

        public final Setter PROVIDER_ID = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setProviderId(json.getString(columnName));
                    }
                };

        public final Setter HOSPITAL_AFFILIATIONS_TEXT = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setHospitalAffiliationsText(json.getString(columnName));
                    }
                };

        public final Setter MCL_PLAN = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMclPlan(json.getBoolean(columnName));
                    }
                };

        public final Setter LOS_ANGELES_COUNTY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setLosAngelesCounty(json.getBoolean(columnName));
                    }
                };

        public final Setter GENDER = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setGender(json.getString(columnName));
                    }
                };

        public final Setter FEMALE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setFemale(json.getBoolean(columnName));
                    }
                };

        public final Setter PROXIMITY_FLAG = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setProximityFlag(json.getString(columnName));
                    }
                };

        public final Setter MAX_DISTANCE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMaxDistance(json.getString(columnName));
                    }
                };

        public final Setter SPECIALITIES_TEXT = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setSpecialitiesText(json.getString(columnName));
                    }
                };

        public final Setter ENTITY_NAME = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setEntityName(json.getString(columnName));
                    }
                };

        public final Setter AFFILIATED_URGENT_CARE_CENTERS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setAffiliatedUrgentCareCenters(json.getString(columnName));
                    }
                };

        public final Setter STATE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setState(json.getString(columnName));
                    }
                };

        public final Setter LATITUDE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // A coordinate that cannot be read as a double is skipped, and the model
                        // keeps its previous latitude.
                        model.setLatitude(json.getDouble(columnName));
                    }
                };

        public final Setter PERSON_ID = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setPersonId(json.getString(columnName));
                    }
                };

        public final Setter MALE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMale(json.getBoolean(columnName));
                    }
                };

        public final Setter PCP = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Here "pcp" is a boolean flag, unlike the policy member's "pcp", which is
                        // an object parsed into a ProviderInfo.
                        model.setPcp(json.getBoolean(columnName));
                    }
                };

        public final Setter PROVIDER_HAS_PCP_SPECIALTY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setProviderHasPCPSpecialty(json.getBoolean(columnName));
                    }
                };

        public final Setter LANGUAGES_TEXT = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setLanguagesText(json.getString(columnName));
                    }
                };

        public final Setter MIDDLE_INITIAL = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMiddleInitial(json.getString(columnName));
                    }
                };

        public final Setter YEAR_OF_AZ_LICENSE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setYearOfAZLicense(json.getString(columnName));
                    }
                };

        public final Setter LONGTITUDE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setLongtitude(json.getDouble(columnName));
                    }
                };

        public final Setter PLANS_TEXT = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setPlansText(json.getString(columnName));
                    }
                };

        public final Setter YEAR_ORIGINAL_LICENSE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setYearOriginalLicense(json.getString(columnName));
                    }
                };

        public final Setter CAVEATS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setCaveats(json.getString(columnName));
                    }
                };

        public final Setter DEGREE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setDegree(json.getString(columnName));
                    }
                };

        public final Setter NAME = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setName(json.getString(columnName));
                    }
                };

        public final Setter BOARD_CERTIFICATIONS_EXPLANATION_TEXT = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setBoardCertificationsExplanationText(json.getString(columnName));
                    }
                };

        public final Setter ACCEPT_NEW_MEM = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setAcceptNewMem(json.getString(columnName));
                    }
                };

        public final Setter ENROLLMENT_CODE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setEnrollmentCode(json.getString(columnName));
                    }
                };

        public final Setter RAPID_ACCESS_FOR_DISPLAY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setRapidAccessForDisplay(json.getString(columnName));
                    }
                };

        public final Setter HMO_CLICKED = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setHmoClicked(json.getBoolean(columnName));
                    }
                };

        public final Setter URGENT_CARE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setUrgentCare(json.getBoolean(columnName));
                    }
                };

        public final Setter LAST_NAME = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setLastName(json.getString(columnName));
                    }
                };

        public final Setter AFFILIATED_HOSPITALS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setAffiliatedHospitals(json.getString(columnName));
                    }
                };

        public final Setter ACCEPT_NEW_MEM_MESSAGE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setAcceptNewMemMessage(json.getString(columnName));
                    }
                };

        public final Setter URGENT_CARE_TYPE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Stores a boolean even though the setter name suggests a type label; the
                        // JSON value must be readable by getBoolean.
                        model.setUrgentCareType(json.getBoolean(columnName));
                    }
                };

        public final Setter PLAN_CODE_STRING = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setPlanCodeString(json.getString(columnName));
                    }
                };

        public final Setter GENDER_DISPLAY_TEXT = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setGenderDisplayText(json.getString(columnName));
                    }
                };

        public final Setter USER_LOGGED = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setUserLogged(json.getBoolean(columnName));
                    }
                };

        public final Setter AFFILIATED_MED_GROUPS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setAffiliatedMedGroups(json.getString(columnName));
                    }
                };

        public final Setter STATE_WIDE_PROVIDER = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // The "isStatewideProvider" key is stored as a string, not read with
                        // getBoolean like the other "is" keys above.
                        model.setStateWideProvider(json.getString(columnName));
                    }
                };

        public final Setter PLAN_LIST_FOR_DISPLAY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setPlanListForDisplay(json.getString(columnName));
                    }
                };
    }

    //____________________________________________________________________
    private static ArrayList<AffiliatedMedicalGroupAddressInfo> parseAffiliatedMedicalGroupAddressInfoList(String eventName, ArrayList<AffiliatedMedicalGroupAddressInfo> list, JSONArray array)
    //____________________________________________________________________
    {
        // Same list contract as the other list parsers: null is replaced by a new list, and
        // otherwise entries are appended.
        if (list == null) list = new ArrayList<AffiliatedMedicalGroupAddressInfo>();

        final int len = array.length();
        if (array != null && len > 0)
        {
            // eventName comes from the caller rather than a fixed constant, so element-level
            // failures are logged under the caller's label.
            setJSONArray(eventName, list, len, ModelFactories.AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, ElementParsers.AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, array);
        }

        return list;
    }

    //____________________________________________________________________
    private static AffiliatedMedicalGroupAddressInfo parseAffiliatedMedicalGroupAddressInfo(AffiliatedMedicalGroupAddressInfo model, JSONObject json)
    //____________________________________________________________________
    {
        // Created before the json check, so an empty address element still yields an entry in the
        // list.
        if (model == null) model = new AffiliatedMedicalGroupAddressInfo();

        if (json != null && json.length() > 0)
        {
            AffiliatedMedicalGroupAddressInfoSetter setter = new AffiliatedMedicalGroupAddressInfoSetter(model, json);
            setJSONValue(json, "suite", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.SUITE);
            setJSONValue(json, "siteId", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.SITE_ID);
            setJSONValue(json, "cityStateZip", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.CITY_STATE_ZIP);
            setJSONValue(json, "officeHoursForDisplay", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.OFFICE_HOURS_FOR_DISPLAY);
            setJSONValue(json, "providerType", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.PROVIDER_TYPE);
            setJSONValue(json, "medGroupAffiliations", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.MED_GROUP_AFFILIATIONS);
            setJSONValue(json, "providerId", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.PROVIDER_ID);
            setJSONValue(json, "street2", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.STREET2);
            // Latitude and longitude are both read as doubles; either one can fail alone without
            // affecting the other.
            setJSONValue(json, "latitude", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.LATITUDE);
            setJSONValue(json, "longitude", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.LONGITUDE);
            setJSONValue(json, "mapCityStateZip", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.MAP_CITY_STATE_ZIP);
            // "phoneNumbers" and "planList" are string arrays appended to lists the model owns.
            // "phoneNumbersForDisplay" and "planListForDisplay" are single strings.
            setJSONValue(json, "phoneNumbers", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.PHONE_NUMBER_LIST);
            setJSONValue(json, "statusFlag", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.STATUS_FLAG);
            setJSONValue(json, "zip", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.ZIP);
            setJSONValue(json, "offHours", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.OFF_HOURS);
            setJSONValue(json, "addressForDisplay", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.ADDRESS_FOR_DISPLAY);
            setJSONValue(json, "city", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.CITY);
            setJSONValue(json, "planList", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.PLAN_LIST);
            // Recurses back into the group parser; a group nested here can carry its own
            // addresses, and so on for as deep as the JSON goes.
            setJSONValue(json, "affiliateMedicalGroups", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.AFFILIATE_MEDICAL_GROUP_LIST);
            setJSONValue(json, "maxDistance", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.MAX_DISTANCE);
            setJSONValue(json, "acceptingNewMembers", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.ACCEPTING_NEW_MEMBERS);
            setJSONValue(json, "county", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.COUNTY);
            setJSONValue(json, "street1", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.STREET1);
            // "handicapAccess" is the one boolean in the address, while "acceptingNewMembers" is
            // kept as a string.
            setJSONValue(json, "handicapAccess", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.HANDICAP_ACCESS);
            setJSONValue(json, "state", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.STATE);
            setJSONValue(json, "phoneNumbersForDisplay", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.PHONE_NUMBER_FOR_DISPLAY);
            setJSONValue(json, "planListForDisplay", EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, setter.PLAN_LIST_FOR_DISPLAY);
        }

        return model;
    }

    //--------------------------------------------------------------------
    private static class AffiliatedMedicalGroupAddressInfoSetter extends ModelSetter<AffiliatedMedicalGroupAddressInfo>
    //--------------------------------------------------------------------
    {
        public AffiliatedMedicalGroupAddressInfoSetter(AffiliatedMedicalGroupAddressInfo model, JSONObject json)
        {
            super(model, json);
        }

        public final Setter SUITE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setSuite(json.getString(columnName));
                    }
                };

        public final Setter SITE_ID = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setSiteId(json.getString(columnName));
                    }
                };

        public final Setter CITY_STATE_ZIP = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setCityStateZip(json.getString(columnName));
                    }
                };

        public final Setter OFFICE_HOURS_FOR_DISPLAY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setOfficeHoursForDisplay(json.getString(columnName));
                    }
                };

        public final Setter PROVIDER_TYPE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setProviderType(json.getString(columnName));
                    }
                };

        public final Setter MED_GROUP_AFFILIATIONS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMedGroupAffiliations(json.getString(columnName));
                    }
                };

        public final Setter PROVIDER_ID = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setProviderId(json.getString(columnName));
                    }
                };

        public final Setter STREET2 = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setStreet2(json.getString(columnName));
                    }
                };

        public final Setter LATITUDE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setLatitude(json.getDouble(columnName));
                    }
                };

        public final Setter LONGITUDE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setLongitude(json.getDouble(columnName));
                    }
                };

        public final Setter MAP_CITY_STATE_ZIP = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMapCityStateZip(json.getString(columnName));
                    }
                };

        public final Setter PHONE_NUMBER_LIST = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Appends phone number strings to the model's own list, and the return
                        // value is dropped.
                        parseStringList(EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, model.getPhoneNumberList(), json.getJSONArray(columnName));
                    }
                };

        public final Setter STATUS_FLAG = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setStatusFlag(json.getString(columnName));
                    }
                };

        public final Setter ZIP = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setZip(json.getString(columnName));
                    }
                };

        public final Setter OFF_HOURS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setOffHours(json.getString(columnName));
                    }
                };

        public final Setter ADDRESS_FOR_DISPLAY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setAddressForDisplay(json.getString(columnName));
                    }
                };

        public final Setter CITY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setCity(json.getString(columnName));
                    }
                };

        public final Setter PLAN_LIST = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Appends plan strings to the model's own list, so repeated parsing of the
                        // same model repeats them.
                        parseStringList(EVENT_NAME_PARSE_AFFILIATED_MEDICAL_GROUP_ADDRESS_INFO, model.getPlanList(), json.getJSONArray(columnName));
                    }
                };

        public final Setter AFFILIATE_MEDICAL_GROUP_LIST = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Appends nested groups to the list from getAffiliatedMedicalGroupList.
                        // Each group is parsed by the full group parser, including its own
                        // addresses.
                        parseAffiliatedMedicalGroupInfoList(model.getAffiliatedMedicalGroupList(), json.getJSONArray(columnName));
                    }
                };

        public final Setter MAX_DISTANCE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setMaxDistance(json.getString(columnName));
                    }
                };

        public final Setter ACCEPTING_NEW_MEMBERS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setAcceptingNewMembers(json.getString(columnName));
                    }
                };

        public final Setter COUNTY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setCounty(json.getString(columnName));
                    }
                };

        public final Setter STREET1 = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setStreet1(json.getString(columnName));
                    }
                };

        public final Setter HANDICAP_ACCESS = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        // Only the exact boolean readings count; a value getBoolean cannot read is
                        // logged and the flag is left as it was.
                        model.setHandicapAccess(json.getBoolean(columnName));
                    }
                };

        public final Setter STATE = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setState(json.getString(columnName));
                    }
                };

        public final Setter PHONE_NUMBER_FOR_DISPLAY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setPhoneNumbersForDisplay(json.getString(columnName));
                    }
                };

        public final Setter PLAN_LIST_FOR_DISPLAY = new Setter()
                {
                    @Override
                    public void set(String columnName) throws JSONException
                    {
                        model.setPlanListForDisplay(json.getString(columnName));
                    }
                };
    }

    //____________________________________________________________________
    private static ArrayList<String> parseStringList(String eventName, ArrayList<String> list, JSONArray array)
    //____________________________________________________________________
    {
        // A null array returns the list as given, possibly null, because the list is only created
        // inside this block.
        if (array != null)
        {
            // When the list has to be created, length sizes it up front, so the appends below fill
            // it without growing.
            final int length = array.length();

            // If the list is already specified, use it. Otherwise create one.
            if (list == null) list = new ArrayList<String>(length);

            if (length > 0)
            {
                for (int i = 0; i < length; i++)
                {
                    try
                    {
                        // Appends in array order after any entries the list already has; an
                        // existing ["A"] plus ["B","C"] gives ["A","B","C"].
                        list.add(array.getString(i));
                    }
                    catch (JSONException jsone)
                    {
                        // The failed index is logged and skipped. Later elements are still added,
                        // so the list can end up shorter than the array.
                        Logger.debugWebService(jsone, "%s.%s: Failed to get string at array[%d].", CLASS_NAME, eventName, i);
                    }
                }
            }
        }

        // Returns the caller's list when one was given, so callers that drop the result still see
        // the new entries in their own list.
        return list;
    }

    //--------------------------------------------------------------------
    private static void setJSONValue(JSONObject json, String columnName, String eventName, Setter setter)
    //--------------------------------------------------------------------
    {
        // Each of the three branches logs, so every expected column leaves a trace in the debug
        // log, whether it was set, null or absent. Callers in this class always pass a non-null
        // json.
        if (json.has(columnName))
        {
            // A JSON null counts as no value: the setter is not called, and the model keeps
            // whatever it held before.
            if (!json.isNull(columnName))
            {
                Logger.debugWebService("%s.%s: The JSON object has column '%s' with not-null value.", CLASS_NAME, eventName, columnName);

                try
                {
                    // Only JSONException is caught here; a RuntimeException from a model setter or
                    // a nested parse reaches the public caller.
                    setter.set(columnName);
                }
                catch (JSONException jsone)
                {
                    // Swallowing the error lets the caller go on to the next column, so a
                    // non-numeric "lat" still lets "lng" be set.
                    Logger.debugWebService(jsone, "%s.%s: Failed to parse column '%s'.", CLASS_NAME, eventName, columnName);
                }
            }
            else
            {
                // For {"message":null}, this branch runs and the model's message is left
                // unchanged.
                Logger.debugWebService("%s.%s: The JSON object has column '%s' with null value, ignore.", CLASS_NAME, eventName, columnName);
            }
        }
        else
        {
            Logger.debugWebService("%s.%s: The JSON object does not have column '%s'.", CLASS_NAME, eventName, columnName);
        }
    }

    //____________________________________________________________________
    private static <T> void setJSONArray(String eventName, List<T> list, int arrayLength, ModelFactory<T> modelFactory,
                                         ElementParser<T> elementParser, JSONArray array)
    //____________________________________________________________________
    {
        // Appends one model per element, in array order, after any entries the list already holds.
        for (int i = 0; i < arrayLength; i++)
        {
            // A fresh model comes from the factory before its element is fetched. If fetching
            // fails, that model is simply discarded.
            T model = modelFactory.newModel();

            JSONObject json;
            try
            {
                // getJSONObject throws for elements that are not objects, such as a string, a
                // number or a nested array.
                json = array.getJSONObject(i);
            }
            catch (JSONException jsone)
            {
                Logger.debugWebService(jsone, "%s.%s: Failed to get object at array[%d].", CLASS_NAME, eventName, i);
                // continue skips the element without adding a placeholder, so for [object, 5,
                // object] only two models are added.
                continue;
            }

            // The returned instance is what gets stored, which lets a parser hand back a model
            // other than the one it was given.
            model = elementParser.parse(model, json);
            // Never null here, because every ElementParser in this class returns the non-null
            // model it was given.
            list.add(model);
        }
    }
}
