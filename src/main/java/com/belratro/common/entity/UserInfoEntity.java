/*
 * Holds one user's profile as a flat set of fields, plus two static nested types for the fields
 * that hold objects, all reached through plain getters and setters with no logic. Unlike AuthInfo,
 * UesrInfoEntity and UserEntity, neither this class nor its nested types implement Serializable.
 * Writing an instance to an ObjectOutputStream therefore throws NotSerializableException. Every
 * numeric field is a boxed Integer, so a field stays null until it is set, and nothing checks
 * ranges, signs or how fields relate to each other.
 */
package com.belratro.common.entity;

/**
 * 用户信息
 *
 */
public class UserInfoEntity {

    /**
     * Any of these Integer fields throws NullPointerException when auto-unboxed into an int while
     * still null, so callers must test for null before arithmetic or comparison with ==.
     */
    private Integer id;
    private String nick_name;
    private String title;
    private String icon;
    /**
     * The counters are stored exactly as given; nothing here keeps them non-negative or updates
     * them together.
     */
    private Integer help_num;
    private Integer grade_num;
    private Integer view_num;
    private Integer follow_num;
    private String hash_id;
    private String source_type;
    private String source_address;
    private Integer user_type;
    private Integer brand_id;
    private Integer company_id;
    /**
     * addtime is text, while es_time and vip_endtime are Integer, so time-like values appear in
     * two forms in one object and only the Integer ones can be compared without parsing.
     */
    private String addtime;
    private Integer author_uid;
    private Integer claim_type;
    private Integer es_time;
    private Integer vip_endtime;
    private Integer user_type_point;
    private Integer show_type;
    private String table_name;
    private Integer register_channel;
    private Integer open_utype;
    private Integer zan_num;
    private Integer fans_num;
    private Integer security_level;
    /**
     * show_type_val and register_channel_obj each hold a nested object next to the numeric
     * show_type and register_channel. The class does not tie each pair together, so setting one
     * leaves the other unchanged and they can disagree.
     */
    private ShowTypeValDTO show_type_val;
    /**
     * user_type_val is a String held apart from the Integer user_type; neither setter updates the
     * other.
     */
    private String user_type_val;
    private RegisterChannelObjDTO register_channel_obj;
    private String desc;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getHelp_num() {
        return help_num;
    }

    public void setHelp_num(Integer help_num) {
        this.help_num = help_num;
    }

    public Integer getGrade_num() {
        return grade_num;
    }

    public void setGrade_num(Integer grade_num) {
        this.grade_num = grade_num;
    }

    public Integer getView_num() {
        return view_num;
    }

    public void setView_num(Integer view_num) {
        this.view_num = view_num;
    }

    public Integer getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(Integer follow_num) {
        this.follow_num = follow_num;
    }

    public String getHash_id() {
        return hash_id;
    }

    public void setHash_id(String hash_id) {
        this.hash_id = hash_id;
    }

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public String getSource_address() {
        return source_address;
    }

    public void setSource_address(String source_address) {
        this.source_address = source_address;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    public Integer getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(Integer brand_id) {
        this.brand_id = brand_id;
    }

    public Integer getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Integer company_id) {
        this.company_id = company_id;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public Integer getAuthor_uid() {
        return author_uid;
    }

    public void setAuthor_uid(Integer author_uid) {
        this.author_uid = author_uid;
    }

    public Integer getClaim_type() {
        return claim_type;
    }

    public void setClaim_type(Integer claim_type) {
        this.claim_type = claim_type;
    }

    public Integer getEs_time() {
        return es_time;
    }

    public void setEs_time(Integer es_time) {
        this.es_time = es_time;
    }

    public Integer getVip_endtime() {
        return vip_endtime;
    }

    public void setVip_endtime(Integer vip_endtime) {
        this.vip_endtime = vip_endtime;
    }

    public Integer getUser_type_point() {
        return user_type_point;
    }

    public void setUser_type_point(Integer user_type_point) {
        this.user_type_point = user_type_point;
    }

    public Integer getShow_type() {
        return show_type;
    }

    public void setShow_type(Integer show_type) {
        this.show_type = show_type;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public Integer getRegister_channel() {
        return register_channel;
    }

    public void setRegister_channel(Integer register_channel) {
        this.register_channel = register_channel;
    }

    public Integer getOpen_utype() {
        return open_utype;
    }

    public void setOpen_utype(Integer open_utype) {
        this.open_utype = open_utype;
    }

    public Integer getZan_num() {
        return zan_num;
    }

    public void setZan_num(Integer zan_num) {
        this.zan_num = zan_num;
    }

    public Integer getFans_num() {
        return fans_num;
    }

    public void setFans_num(Integer fans_num) {
        this.fans_num = fans_num;
    }

    public Integer getSecurity_level() {
        return security_level;
    }

    public void setSecurity_level(Integer security_level) {
        this.security_level = security_level;
    }

    public ShowTypeValDTO getShow_type_val() {
        return show_type_val;
    }

    public void setShow_type_val(ShowTypeValDTO show_type_val) {
        this.show_type_val = show_type_val;
    }

    public String getUser_type_val() {
        return user_type_val;
    }

    public void setUser_type_val(String user_type_val) {
        this.user_type_val = user_type_val;
    }

    public RegisterChannelObjDTO getRegister_channel_obj() {
        return register_channel_obj;
    }

    public void setRegister_channel_obj(RegisterChannelObjDTO register_channel_obj) {
        this.register_channel_obj = register_channel_obj;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Static, so an instance needs no enclosing UserInfoEntity and can be created on its own. All
     * five of its fields are Strings, including id, unlike the outer class's Integer id.
     */
    public static class ShowTypeValDTO {

        private String id;
        /**
         * sore is stored as text like the other fields here; nothing converts it to a number.
         */
        private String sore;
        private String color;
        private String memo;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getSore() {
            return sore;
        }

        public void setSore(String sore) {
            this.sore = sore;
        }
    }

    /**
     * Holds only an id and a name as Strings, so matching it to the outer Integer register_channel
     * needs a string-to-number conversion in the caller.
     */
    public static class RegisterChannelObjDTO {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
