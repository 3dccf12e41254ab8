/*
 * Gathers everything one push to the sales force carries: FvWs.sincronizar turns the whole object
 * into a single JSON body with Gson and posts it. Each list field becomes a JSON array named after
 * the field, and the sincronismo header becomes a nested object. A list left null is dropped from
 * the body rather than sent empty. The caller fills the lists through the setters before calling
 * sincronizar; nothing here orders, deduplicates or cross-checks the records.
 */
package LC_FV;

import java.util.ArrayList;

/**
 * The registries one sync pushes to the sales force, sent as one JSON body.
 */
public class FvSyncCadastro {

    /**
     * Only some of the fields have getters; the rest are set-only but are serialized all the same,
     * since Gson reads fields directly.
     */
    private FvSincronismo sincronismo;
    private ArrayList<FvConfigGlobal> configsGlobal;
    private ArrayList<FvConfig> configs;
    private ArrayList<FvEmpresa> empresas;
    private ArrayList<FvCategoria> categorias;
    private ArrayList<FvCliente> clientes;
    private ArrayList<FvEstoqueSaldo> estoqueSaldos;
    private ArrayList<FvFabricante> fabricantes;
    private ArrayList<FvPagamento> pagamentos;
    /**
     * planoPagamentos holds FvRenmeFen plans, each with its own nested instalment list, so the
     * instalments go out inside the same body.
     */
    private ArrayList<FvRenmeFen> planoPagamentos;
    private ArrayList<FvProduto> produtos;
    private ArrayList<FvSubcategoria> subcategorias;
    private ArrayList<FvUnidade> unidades;
    private ArrayList<FvUsuario> usuarios;
    /**
     * produtoFotos sits beside produtos rather than inside them; each FvProdutoFoto ties back to
     * its product by idProduto.
     */
    private ArrayList<FvProdutoFoto> produtoFotos;
    private ArrayList<FvRota> rotas;

    public FvSincronismo getSincronismo() {
        return sincronismo;
    }

    public void setSincronismo(FvSincronismo sincronismo) {
        this.sincronismo = sincronismo;
    }

    public void setConfigsGlobal(ArrayList<FvConfigGlobal> configsGlobal) {
        this.configsGlobal = configsGlobal;
    }

    public void setConfigs(ArrayList<FvConfig> configs) {
        this.configs = configs;
    }

    public void setEmpresas(ArrayList<FvEmpresa> empresas) {
        this.empresas = empresas;
    }

    public void setCategorias(ArrayList<FvCategoria> categorias) {
        this.categorias = categorias;
    }

    /**
     * The getters return the stored list itself, so adding to it after setting changes what the
     * next sincronizar sends.
     */
    public ArrayList<FvCliente> getClientes() {
        return clientes;
    }

    public void setClientes(ArrayList<FvCliente> clientes) {
        this.clientes = clientes;
    }

    public void setEstoqueSaldos(ArrayList<FvEstoqueSaldo> estoqueSaldos) {
        this.estoqueSaldos = estoqueSaldos;
    }

    public void setFabricantes(ArrayList<FvFabricante> fabricantes) {
        this.fabricantes = fabricantes;
    }

    public ArrayList<FvPagamento> getPagamentos() {
        return pagamentos;
    }

    public void setPagamentos(ArrayList<FvPagamento> pagamentos) {
        this.pagamentos = pagamentos;
    }

    public ArrayList<FvRenmeFen> getPlanoPagamentos() {
        return planoPagamentos;
    }

    public void setPlanoPagamentos(ArrayList<FvRenmeFen> planoPagamentos) {
        this.planoPagamentos = planoPagamentos;
    }

    public ArrayList<FvProduto> getProdutos() {
        return produtos;
    }

    public void setProdutos(ArrayList<FvProduto> produtos) {
        this.produtos = produtos;
    }

    public void setSubcategorias(ArrayList<FvSubcategoria> subcategorias) {
        this.subcategorias = subcategorias;
    }

    public void setUnidades(ArrayList<FvUnidade> unidades) {
        this.unidades = unidades;
    }

    public ArrayList<FvUsuario> getUsuarios() {
        return usuarios;
    }

    public void setUsuarios(ArrayList<FvUsuario> usuarios) {
        this.usuarios = usuarios;
    }

    public void setProdutoFotos(ArrayList<FvProdutoFoto> produtoFotos) {
        this.produtoFotos = produtoFotos;
    }

    public void setRotas(ArrayList<FvRota> rotas) {
        this.rotas = rotas;
    }
}
