/*
 * Holds static payment data and no logic: four result codes, two private flags, and two product
 * tables kept in the same order. SKUS lists product identifiers and Iron_Items gives a display
 * name and price per row; both have 41 entries, so one index is valid in either.
 */
package com.lanmerix.iron.mi;

/**
 * Payment result codes and the product tables.
 */
class ecPurchase {
    /**
     * Success is 0, failure is positive, and cancel and unknown are negative, so each of the four
     * codes can be told apart by its value alone.
     */
    static final int PAY_RESULT_FAILED = 1;
    static final int PAY_RESULT_CANCEL = -1;
    static final int PAY_RESULT_SUCCESS = 0;
    static final int PAY_RESULT_UNKNOWN = -2;

    /**
     * These reuse the values 1 and 2, so a flag of 1 equals PAY_RESULT_FAILED numerically; don't
     * compare values across the two sets.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Order matters: entry i lines up with Iron_Items[i], so adding or removing an entry here
     * needs the same change there. The two empty entries still hold positions 10 and 11.
     */
    static String[] SKUS = {
            "iron_general_1_manshitan",
            "iron_general_2_haoweier",
            "iron_general_3_zhuke",
            "iron_victory_medal",
            "iron_hero_medal",
            "iron_honor_medal",
            "iron_nation_medal",
            "iron_outstanding_medal",
            "iron_medal_package_1",
            "iron_medal_package_2",
            "",
            "",
            "iron_special_package_1",
            "iron_special_medal_package",
            "iron_armament_supply_package",
            "iron_medal_package_3",
            "iron_infantry_marshal_package",
            "iron_panzer_marshal_package",
            "iron_artillery_marshal_package",
            "iron_naval_marshal_package",
            "iron_infantry_general_package",
            "iron_panzer_general_package",
            "iron_artillery_general_package",
            "iron_naval_general_package",
            "iron_infantry_promotion_package_1",
            "iron_infantry_promotion_package_2",
            "iron_infantry_promotion_package_3",
            "iron_artillery_promotion_package_1",
            "iron_artillery_promotion_package_2",
            "iron_artillery_promotion_package_3",
            "iron_armor_promotion_package_1",
            "iron_armor_promotion_package_2",
            "iron_armor_promotion_package_3",
            "iron_general_promotion_package_1",
            "iron_general_promotion_package_2",
            "iron_general_promotion_package_3",
            "iron_general_special_package_1",
            "iron_general_special_package_2",
            "iron_general_special_package_3",
            "iron_general_special_package_4",
            "iron_general_special_package_5",
    };

    /**
     * Each row is {display name, price}. The price is text with two decimals, such as "45.00" or
     * "328.00", and must be parsed before any arithmetic. Rows 10 and 11 have an empty name but
     * still carry a price.
     */
    static String[][] Iron_Items = {
            {"钢铁命令 - 曼施坦元帅礼包", "45.00"},
            {"钢铁命令 - 豪威尔上将礼包", "45.00"},
            {"钢铁命令 - 朱克元帅包", "45.00"},
            {"钢铁命令 - 胜利奖章", "12.00"},
            {"钢铁命令 - 英雄奖章", "30.00"},
            {"钢铁命令 - 荣誉奖章", "25.00"},
            {"钢铁命令 - 国家奖章", "25.00"},
            {"钢铁命令 - 杰出作战奖章", "30.00"},
            {"钢铁命令 - 勋章包1", "12.00"},
            {"钢铁命令 - 勋章包2", "60.00"},
            {"", "60.00"},
            {"", "60.00"},
            {"钢铁命令 - 战地补给包", "45.00"},
            {"钢铁命令 - 特惠勋章包", "328.00"},
            {"钢铁命令 - 军备补给包", "25.00"},
            {"钢铁命令 - 勋章包3", "128.00"},
            {"钢铁命令 - 步兵元帅礼包", "30.00"},
            {"钢铁命令 - 装甲元帅礼包", "45.00"},
            {"钢铁命令 - 火炮元帅礼包", "40.00"},
            {"钢铁命令 - 海军元帅礼包", "30.00"},
            {"钢铁命令 - 步兵将军礼包", "12.00"},
            {"钢铁命令 - 装甲将军礼包", "12.00"},
            {"钢铁命令 - 火炮将军礼包", "12.00"},
            {"钢铁命令 - 海军将军礼包", "12.00"},
            {"钢铁命令 - 步兵晋级包1", "25.00"},
            {"钢铁命令 - 步兵晋级包2", "50.00"},
            {"钢铁命令 - 步兵晋级包3", "108.00"},
            {"钢铁命令 - 火炮晋级包1", "18.00"},
            {"钢铁命令 - 火炮晋级包2", "40.00"},
            {"钢铁命令 - 火炮晋级包3", "78.00"},
            {"钢铁命令 - 装甲晋级包1", "25.00"},
            {"钢铁命令 - 装甲晋级包2", "50.00"},
            {"钢铁命令 - 装甲晋级包3", "108.00"},
            {"钢铁命令 - 将领晋升包1", "25.00"},
            {"钢铁命令 - 将领晋升包2", "50.00"},
            {"钢铁命令 - 将领晋升包3", "108.00"},
            {"钢铁命令 - 将领特惠包1", "40.00"},
            {"钢铁命令 - 将领特惠包2", "40.00"},
            {"钢铁命令 - 将领特惠包3", "40.00"},
            {"钢铁命令 - 将领特惠包4", "40.00"},
            {"钢铁命令 - 将领特惠包5", "40.00"},
    };

}
