/*
 * Code lists for three nutrition-table fields, each constant pairing a stored code with the label
 * shown to the user. The three groups share one enum and reuse codes: "0", "1" and "2" each occur
 * in both the portion-unit group and the fraction group. So a lookup by code must first limit
 * itself to the right group by constant name prefix, or it can return the wrong constant.
 */
package Nutricional;

public enum NutricionalEnum {

    // toledo_unidade_porcao
    TOLEDO_UNIDADE_PORCAO_GRAMA("0", "Grama (g)"),
    TOLEDO_UNIDADE_PORCAO_MILIGRAMA("1", "Miligrama (ml)"),
    TOLEDO_UNIDADE_PORCAO_UNIDADE("2", "Unidade (un)"),

    // toledo_med_caseira_decimal
    TOLEDO_MEDIDA_DECIMAL_VAZIO("0", ""),
    TOLEDO_MEDIDA_DECIMAL_UM_QUARTO("1", "1/4"),
    TOLEDO_MEDIDA_DECIMAL_UM_TERCO("2", "1/3"),
    TOLEDO_MEDIDA_DECIMAL_METADE("3", "1/2"),
    TOLEDO_MEDIDA_DECIMAL_DOIS_TERCOS("4", "2/3"),
    TOLEDO_MEDIDA_DECIMAL_TRES_QUARTOS("5", "3/4"),

    // toledo_med_caseira_utilizada
    TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_SOPA("00", "Colher(es) de Sopa"),
    TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_CAFE("01", "Colher(es) de Café"),
    TOLEDO_MEDIDA_UTILIZADA_COLHER_DE_CHA("02", "Colher(es) de Chá"),
    TOLEDO_MEDIDA_UTILIZADA_XICARA("03", "Xícara(s)"),
    TOLEDO_MEDIDA_UTILIZADA_DE_XICARA("04", "De Xícara(s)"),
    TOLEDO_MEDIDA_UTILIZADA_UNIDADE("05", "Unidade(s)"),
    TOLEDO_MEDIDA_UTILIZADA_PACOTE("06", "Pacote(s)"),
    TOLEDO_MEDIDA_UTILIZADA_FATIA("07", "Fatia(s)"),
    TOLEDO_MEDIDA_UTILIZADA_FATIA_FINA("08", "Fatia(s) Fina(s)"),
    TOLEDO_MEDIDA_UTILIZADA_PEDACO("09", "Pedaço(s)"),
    TOLEDO_MEDIDA_UTILIZADA_FOLHA("10", "Folha(s)"),
    TOLEDO_MEDIDA_UTILIZADA_PAO("11", "Pão(es)"),
    TOLEDO_MEDIDA_UTILIZADA_BISCOITO("12", "Biscoito(s)"),
    TOLEDO_MEDIDA_UTILIZADA_BISNAGUINHA("13", "Bisnaguinha(s)"),
    TOLEDO_MEDIDA_UTILIZADA_DISCO("14", "Disco(s)"),
    TOLEDO_MEDIDA_UTILIZADA_COPO("15", "Copo(s)"),
    TOLEDO_MEDIDA_UTILIZADA_PORCAO("16", "Porção(ões)"),
    TOLEDO_MEDIDA_UTILIZADA_TABLETE("17", "Tablete(s)"),
    TOLEDO_MEDIDA_UTILIZADA_SACHE("18", "Sache(s)"),
    TOLEDO_MEDIDA_UTILIZADA_ALMONDEGA("19", "Almôndega(s)"),
    TOLEDO_MEDIDA_UTILIZADA_BIFE("20", "Bife(s)"),
    TOLEDO_MEDIDA_UTILIZADA_FILE("21", "Filé(s)"),
    TOLEDO_MEDIDA_UTILIZADA_CONCHA("22", "Concha(s)"),
    TOLEDO_MEDIDA_UTILIZADA_BALA("23", "Bala(s)"),
    TOLEDO_MEDIDA_UTILIZADA_PRATO_FUNDO("24", "Prato(s) Fundo(s)"),
    TOLEDO_MEDIDA_UTILIZADA_PITADA("25", "Pitada(s)"),
    TOLEDO_MEDIDA_UTILIZADA_LATA("26", "Lata(s)");

    /**
     * The code stored in the database column for this group.
     */
    private final String codigo;
    /**
     * The label meant for display. It may be empty, as for TOLEDO_MEDIDA_DECIMAL_VAZIO.
     */
    private final String descricao;

    NutricionalEnum(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }
    
}
