/*
 * Holds one product for the sync body, reached through FvSyncCadastro.produtos and serialized
 * field by field by Gson in FvWs. Besides identity and text, it carries ids of related registries,
 * flags kept as Strings, cost figures, and a base price plus three further price tiers, each with
 * its own margin, minimum quantity and maximum discount. It also holds promotion data, commission
 * and stock limits. No method computes anything: each value is stored and sent as set, so whoever
 * fills the object must keep prices, margins and discounts consistent.
 */
package LC_FV;

/**
 * A product with its four price tables, as the sales force receives it.
 */
public class FvProduto {

    /**
     * id is a primitive int, so an unset id goes out as 0 rather than being omitted.
     */
    private int id;
    /**
     * codigo, referencia and codigoBarras are Strings, so leading zeros in a code survive; a null
     * one is left out of the JSON, as Gson skips nulls by default.
     */
    private String codigo;
    private String referencia;
    private String codigoBarras;
    private String nome;
    private String descricao;
    /**
     * These four ids refer to other registries by number only; nothing here checks that a matching
     * record is in the same sync, and 0 is sent when one is unset.
     */
    private int idCategoria;
    private int idFabricante;
    private int idUnidade;
    private int idSubcategoria;
    /**
     * The three pode flags are Strings with setters only; their values pass through unchanged.
     */
    private String podeDesconto;
    private String podeFracionado;
    private String podeComissao;
    /**
     * Of the four cost figures only valorCompra has a getter; all four are doubles defaulting to
     * 0.0 and are serialized regardless.
     */
    private double precoCompra;
    private double valorCompra;
    private double precoCusto;
    private double custoMedio;
    /**
     * precoVenda, margemLucro and descontoMax form the first price tier; unlike tiers 2 to 4 it
     * has no qtdMinimapv field.
     */
    private double precoVenda;
    private double margemIdeal;
    private double margemLucro;
    private double descontoMax;
    /**
     * Tiers 2 to 4 repeat the price, margin and discount fields and add a minimum quantity. Of all
     * the tier fields only precoVenda has a getter, so the others are write-only in Java but still
     * reach the JSON.
     */
    private double precoVenda2;
    private double margemLucro2;
    private double qtdMinimapv2;
    private double descontoMax2;
    private double precoVenda3;
    private double margemLucro3;
    private double qtdMinimapv3;
    private double descontoMax3;
    private double precoVenda4;
    private double margemLucro4;
    private double qtdMinimapv4;
    private double descontoMax4;
    /**
     * ativo is a String flag that is stored and read back as given, with no validation.
     */
    private String ativo;
    private String observacoes;
    /**
     * The three foto fields are plain Strings with getter and setter pairs; photos are also
     * carried separately as FvProdutoFoto entries in the same sync.
     */
    private String foto;
    private String foto2;
    private String foto3;
    /**
     * The promotion dates are Strings, so their format is whatever the caller sets; nothing here
     * parses them or checks that inicial comes before final.
     */
    private double precoPromocao;
    private String dataPromocaoinicial;
    private String dataPromocaofinal;
    /**
     * comissao has a getter, while comissaoValor is set-only; both are doubles defaulting to 0.0.
     */
    private double comissao;
    private double comissaoValor;
    /**
     * The stock limits and qtdEmbalagem are doubles, so fractional quantities such as 0.5 can be
     * represented.
     */
    private double estoqueMinimo;
    private double estoqueMax;
    private double qtdEmbalagem;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public void setCodigoBarras(String codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    public int getIdFabricante() {
        return idFabricante;
    }

    public void setIdFabricante(int idFabricante) {
        this.idFabricante = idFabricante;
    }

    public void setIdUnidade(int idUnidade) {
        this.idUnidade = idUnidade;
    }

    public void setIdSubcategoria(int idSubcategoria) {
        this.idSubcategoria = idSubcategoria;
    }

    public void setPodeDesconto(String podeDesconto) {
        this.podeDesconto = podeDesconto;
    }

    public void setPodeFracionado(String podeFracionado) {
        this.podeFracionado = podeFracionado;
    }

    public void setPodeComissao(String podeComissao) {
        this.podeComissao = podeComissao;
    }

    public void setPrecoCompra(double precoCompra) {
        this.precoCompra = precoCompra;
    }

    public double getValorCompra() {
        return valorCompra;
    }

    public void setValorCompra(double valorCompra) {
        this.valorCompra = valorCompra;
    }

    public void setPrecoCusto(double precoCusto) {
        this.precoCusto = precoCusto;
    }

    public void setCustoMedio(double custoMedio) {
        this.custoMedio = custoMedio;
    }

    public double getPrecoVenda() {
        return precoVenda;
    }

    public void setPrecoVenda(double precoVenda) {
        this.precoVenda = precoVenda;
    }

    public void setMargemIdeal(double margemIdeal) {
        this.margemIdeal = margemIdeal;
    }

    public void setMargemLucro(double margemLucro) {
        this.margemLucro = margemLucro;
    }

    public void setDescontoMax(double descontoMax) {
        this.descontoMax = descontoMax;
    }

    public void setPrecoVenda2(double precoVenda2) {
        this.precoVenda2 = precoVenda2;
    }

    public void setMargemLucro2(double margemLucro2) {
        this.margemLucro2 = margemLucro2;
    }

    public void setQtdMinimapv2(double qtdMinimapv2) {
        this.qtdMinimapv2 = qtdMinimapv2;
    }

    public void setDescontoMax2(double descontoMax2) {
        this.descontoMax2 = descontoMax2;
    }

    public void setPrecoVenda3(double precoVenda3) {
        this.precoVenda3 = precoVenda3;
    }

    public void setMargemLucro3(double margemLucro3) {
        this.margemLucro3 = margemLucro3;
    }

    public void setQtdMinimapv3(double qtdMinimapv3) {
        this.qtdMinimapv3 = qtdMinimapv3;
    }

    public void setDescontoMax3(double descontoMax3) {
        this.descontoMax3 = descontoMax3;
    }

    public void setPrecoVenda4(double precoVenda4) {
        this.precoVenda4 = precoVenda4;
    }

    public void setMargemLucro4(double margemLucro4) {
        this.margemLucro4 = margemLucro4;
    }

    public void setQtdMinimapv4(double qtdMinimapv4) {
        this.qtdMinimapv4 = qtdMinimapv4;
    }

    public void setDescontoMax4(double descontoMax4) {
        this.descontoMax4 = descontoMax4;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getFoto2() {
        return foto2;
    }

    public void setFoto2(String foto2) {
        this.foto2 = foto2;
    }

    public String getFoto3() {
        return foto3;
    }

    public void setFoto3(String foto3) {
        this.foto3 = foto3;
    }

    public void setPrecoPromocao(double precoPromocao) {
        this.precoPromocao = precoPromocao;
    }

    public void setDataPromocaoinicial(String dataPromocaoinicial) {
        this.dataPromocaoinicial = dataPromocaoinicial;
    }

    public void setDataPromocaofinal(String dataPromocaofinal) {
        this.dataPromocaofinal = dataPromocaofinal;
    }

    public double getComissao() {
        return comissao;
    }

    public void setComissao(double comissao) {
        this.comissao = comissao;
    }

    public void setComissaoValor(double comissaoValor) {
        this.comissaoValor = comissaoValor;
    }

    public void setEstoqueMinimo(double estoqueMinimo) {
        this.estoqueMinimo = estoqueMinimo;
    }

    public void setEstoqueMax(double estoqueMax) {
        this.estoqueMax = estoqueMax;
    }

    public double getQtdEmbalagem() {
        return qtdEmbalagem;
    }

    public void setQtdEmbalagem(double qtdEmbalagem) {
        this.qtdEmbalagem = qtdEmbalagem;
    }
}
