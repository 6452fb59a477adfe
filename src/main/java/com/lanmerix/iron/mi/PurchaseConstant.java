/*
 * Holds the in-app product identifier strings as constants and gathers them into one ordered
 * array, SKUS. SKUS lists each of the 39 constants once, plus two empty entries, for 41 elements,
 * and its positions are the only structure this file adds.
 */
package com.lanmerix.iron.mi;

/**
 * Being an interface, every field is implicitly public static final, so the constants are read by
 * name without an instance.
 */
public interface PurchaseConstant {

    //Medal Type
    String SKU_VictoryMedal = "iron_victory_medal";
    String SKU_HeroMedal = "iron_hero_medal";
    String SKU_HonorMedal = "iron_honor_medal";
    String SKU_NationMedal = "iron_nation_medal";
    String SKU_OutstandingMedal = "iron_outstanding_medal";

    //General
    String SKU_General_1 = "iron_general_1_manshitan";
    /**
     * The general identifiers carry a name segment after the number, as in
     * iron_general_2_haoweier.
     */
    String SKU_General_2 = "iron_general_2_haoweier";
    String SKU_General_3 = "iron_general_3_zhuke";

    //Gift
    String SKU_MedalPackage1 = "iron_medal_package_1";
    /**
     * Medal packages are split in SKUS: packages 1 and 2 sit at indices 8 and 9, and package 3 at
     * 15, after the armament supply package.
     */
    String SKU_MedalPackage2 = "iron_medal_package_2";
    String SKU_MedalPackage3 = "iron_medal_package_3";
    String SKU_IRON_SPECIAL_PACKAGE_1 = "iron_special_package_1";
    String SKU_IRON_SPECIAL_MEDAL_PACKAGE = "iron_special_medal_package";
    String SKU_IRON_ARMAMENT_SUPPLY_PACKAGE = "iron_armament_supply_package";
    String SKU_InfantryMarshal = "iron_infantry_marshal_package";
    String SKU_PanzerMarshal = "iron_panzer_marshal_package";
    String SKU_ArtilleryMarshal = "iron_artillery_marshal_package";
    String SKU_NavalMarshal = "iron_naval_marshal_package";
    String SKU_InfantryGeneralPackage = "iron_infantry_general_package";
    String SKU_PanzerGeneralPackage = "iron_panzer_general_package";
    String SKU_ArtilleryGeneralPackage = "iron_artillery_general_package";
    String SKU_NavalGeneralPackage = "iron_naval_general_package";
    /**
     * Promotion packages come in tiers 1 to 3 for infantry, artillery, armor and general, and SKUS
     * lists these twelve in this order at indices 24 to 35.
     */
    String SKU_InfantryPromotionPackage1 = "iron_infantry_promotion_package_1";
    String SKU_InfantryPromotionPackage2 = "iron_infantry_promotion_package_2";
    String SKU_InfantryPromotionPackage3 = "iron_infantry_promotion_package_3";
    String SKU_ArtilleryPromotionPackage1 = "iron_artillery_promotion_package_1";
    String SKU_ArtilleryPromotionPackage2 = "iron_artillery_promotion_package_2";
    String SKU_ArtilleryPromotionPackage3 = "iron_artillery_promotion_package_3";
    String SKU_ArmorPromotionPackage1 = "iron_armor_promotion_package_1";
    String SKU_ArmorPromotionPackage2 = "iron_armor_promotion_package_2";
    String SKU_ArmorPromotionPackage3 = "iron_armor_promotion_package_3";
    String SKU_GeneralPromotionPackage1 = "iron_general_promotion_package_1";
    String SKU_GeneralPromotionPackage2 = "iron_general_promotion_package_2";
    String SKU_GeneralPromotionPackage3 = "iron_general_promotion_package_3";
    /**
     * The five special general packages fill the last SKUS slots, indices 36 to 40.
     */
    String SKU_GeneralSpecialPackage1 = "iron_general_special_package_1";
    String SKU_GeneralSpecialPackage2 = "iron_general_special_package_2";
    String SKU_GeneralSpecialPackage3 = "iron_general_special_package_3";
    String SKU_GeneralSpecialPackage4 = "iron_general_special_package_4";
    String SKU_GeneralSpecialPackage5 = "iron_general_special_package_5";

    /**
     * Order differs from declaration order, with generals at indices 0 to 2 and medals at 3 to 7.
     * The empty strings at 10 and 11 hold positions, so deleting them or inserting any entry
     * shifts the index of every later product.
     */
    String[] SKUS = {
            //General
            SKU_General_1,
            SKU_General_2,
            SKU_General_3,

            //Medal Type
            SKU_VictoryMedal,
            SKU_HeroMedal,
            SKU_HonorMedal,
            SKU_NationMedal,
            SKU_OutstandingMedal,
            SKU_MedalPackage1,
            SKU_MedalPackage2,
            "",
            "",
            SKU_IRON_SPECIAL_PACKAGE_1,
            SKU_IRON_SPECIAL_MEDAL_PACKAGE,
            SKU_IRON_ARMAMENT_SUPPLY_PACKAGE,
            SKU_MedalPackage3,
            SKU_InfantryMarshal,
            SKU_PanzerMarshal,
            SKU_ArtilleryMarshal,
            SKU_NavalMarshal,
            SKU_InfantryGeneralPackage,
            SKU_PanzerGeneralPackage,
            SKU_ArtilleryGeneralPackage,
            SKU_NavalGeneralPackage,
            SKU_InfantryPromotionPackage1,
            SKU_InfantryPromotionPackage2,
            SKU_InfantryPromotionPackage3,
            SKU_ArtilleryPromotionPackage1,
            SKU_ArtilleryPromotionPackage2,
            SKU_ArtilleryPromotionPackage3,
            SKU_ArmorPromotionPackage1,
            SKU_ArmorPromotionPackage2,
            SKU_ArmorPromotionPackage3,
            SKU_GeneralPromotionPackage1,
            SKU_GeneralPromotionPackage2,
            SKU_GeneralPromotionPackage3,
            SKU_GeneralSpecialPackage1,
            SKU_GeneralSpecialPackage2,
            SKU_GeneralSpecialPackage3,
            SKU_GeneralSpecialPackage4,
            SKU_GeneralSpecialPackage5
    };
}
