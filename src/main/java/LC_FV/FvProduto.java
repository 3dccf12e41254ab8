package LC_FV;

/**
 * A product with its four price tables, as the sales force receives it.
 */
public class FvProduto {

    private int id;
    private String codigo;
    private String referencia;
    private String codigoBarras;
    private String nome;
    private String descricao;
    private int idCategoria;
    private int idFabricante;
    private int idUnidade;
    private int idSubcategoria;
    private String podeDesconto;
    private String podeFracionado;
    private String podeComissao;
    private double precoCompra;
    private double valorCompra;
    private double precoCusto;
    private double custoMedio;
    private double precoVenda;
    private double margemIdeal;
    private double margemLucro;
    private double descontoMax;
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
    private String ativo;
    private String observacoes;
    private String foto;
    private String foto2;
    private String foto3;
    private double precoPromocao;
    private String dataPromocaoinicial;
    private String dataPromocaofinal;
    private double comissao;
    private double comissaoValor;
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

    public String getCodigoBarras() {
        return codigoBarras;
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

    public int getIdUnidade() {
        return idUnidade;
    }

    public void setIdUnidade(int idUnidade) {
        this.idUnidade = idUnidade;
    }

    public int getIdSubcategoria() {
        return idSubcategoria;
    }

    public void setIdSubcategoria(int idSubcategoria) {
        this.idSubcategoria = idSubcategoria;
    }

    public String getPodeDesconto() {
        return podeDesconto;
    }

    public void setPodeDesconto(String podeDesconto) {
        this.podeDesconto = podeDesconto;
    }

    public String getPodeFracionado() {
        return podeFracionado;
    }

    public void setPodeFracionado(String podeFracionado) {
        this.podeFracionado = podeFracionado;
    }

    public String getPodeComissao() {
        return podeComissao;
    }

    public void setPodeComissao(String podeComissao) {
        this.podeComissao = podeComissao;
    }

    public double getPrecoCompra() {
        return precoCompra;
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

    public double getPrecoCusto() {
        return precoCusto;
    }

    public void setPrecoCusto(double precoCusto) {
        this.precoCusto = precoCusto;
    }

    public double getCustoMedio() {
        return custoMedio;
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

    public double getMargemIdeal() {
        return margemIdeal;
    }

    public void setMargemIdeal(double margemIdeal) {
        this.margemIdeal = margemIdeal;
    }

    public double getMargemLucro() {
        return margemLucro;
    }

    public void setMargemLucro(double margemLucro) {
        this.margemLucro = margemLucro;
    }

    public double getDescontoMax() {
        return descontoMax;
    }

    public void setDescontoMax(double descontoMax) {
        this.descontoMax = descontoMax;
    }

    public double getPrecoVenda2() {
        return precoVenda2;
    }

    public void setPrecoVenda2(double precoVenda2) {
        this.precoVenda2 = precoVenda2;
    }

    public double getMargemLucro2() {
        return margemLucro2;
    }

    public void setMargemLucro2(double margemLucro2) {
        this.margemLucro2 = margemLucro2;
    }

    public double getQtdMinimapv2() {
        return qtdMinimapv2;
    }

    public void setQtdMinimapv2(double qtdMinimapv2) {
        this.qtdMinimapv2 = qtdMinimapv2;
    }

    public double getDescontoMax2() {
        return descontoMax2;
    }

    public void setDescontoMax2(double descontoMax2) {
        this.descontoMax2 = descontoMax2;
    }

    public double getPrecoVenda3() {
        return precoVenda3;
    }

    public void setPrecoVenda3(double precoVenda3) {
        this.precoVenda3 = precoVenda3;
    }

    public double getMargemLucro3() {
        return margemLucro3;
    }

    public void setMargemLucro3(double margemLucro3) {
        this.margemLucro3 = margemLucro3;
    }

    public double getQtdMinimapv3() {
        return qtdMinimapv3;
    }

    public void setQtdMinimapv3(double qtdMinimapv3) {
        this.qtdMinimapv3 = qtdMinimapv3;
    }

    public double getDescontoMax3() {
        return descontoMax3;
    }

    public void setDescontoMax3(double descontoMax3) {
        this.descontoMax3 = descontoMax3;
    }

    public double getPrecoVenda4() {
        return precoVenda4;
    }

    public void setPrecoVenda4(double precoVenda4) {
        this.precoVenda4 = precoVenda4;
    }

    public double getMargemLucro4() {
        return margemLucro4;
    }

    public void setMargemLucro4(double margemLucro4) {
        this.margemLucro4 = margemLucro4;
    }

    public double getQtdMinimapv4() {
        return qtdMinimapv4;
    }

    public void setQtdMinimapv4(double qtdMinimapv4) {
        this.qtdMinimapv4 = qtdMinimapv4;
    }

    public double getDescontoMax4() {
        return descontoMax4;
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

    public double getPrecoPromocao() {
        return precoPromocao;
    }

    public void setPrecoPromocao(double precoPromocao) {
        this.precoPromocao = precoPromocao;
    }

    public String getDataPromocaoinicial() {
        return dataPromocaoinicial;
    }

    public void setDataPromocaoinicial(String dataPromocaoinicial) {
        this.dataPromocaoinicial = dataPromocaoinicial;
    }

    public String getDataPromocaofinal() {
        return dataPromocaofinal;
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

    public double getComissaoValor() {
        return comissaoValor;
    }

    public void setComissaoValor(double comissaoValor) {
        this.comissaoValor = comissaoValor;
    }

    public double getEstoqueMinimo() {
        return estoqueMinimo;
    }

    public void setEstoqueMinimo(double estoqueMinimo) {
        this.estoqueMinimo = estoqueMinimo;
    }

    public double getEstoqueMax() {
        return estoqueMax;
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
