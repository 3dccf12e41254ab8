-- Schema for every table and column the program's SQL names (MySQL dialect, MariaDB).
-- Loaded after USE <database>; the start runs it when the database is missing.
-- Table names are lower case (the server runs with lower_case_table_names=1); tables take the
-- database's character set. Reference rows follow the tables.
SET NAMES utf8mb4;

CREATE TABLE `abcfarmaconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ambiente` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `senha` VARCHAR(255) NULL,
    `usuario` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `abcfarmaproduto` (
    `atc_code` LONGTEXT NULL,
    `cap` LONGTEXT NULL,
    `cas` LONGTEXT NULL,
    `cest` LONGTEXT NULL,
    `classe_terapeutica` LONGTEXT NULL,
    `codigo_barras` LONGTEXT NULL,
    `composicao_principioativo` LONGTEXT NULL,
    `confaz_87` LONGTEXT NULL,
    `data_vigencia` DATE NULL,
    `dcb` LONGTEXT NULL,
    `descricao_apresentacao` LONGTEXT NULL,
    `descricao_lista` LONGTEXT NULL,
    `descricao_regime_preco` LONGTEXT NULL,
    `descricao_tipo_produto` LONGTEXT NULL,
    `ggrem` LONGTEXT NULL,
    `id_empresa` INT NULL,
    `id_fabricante` LONGTEXT NULL,
    `id_lcct` LONGTEXT NULL,
    `id_produto_abacfarma` INT NULL,
    `id_regime_preco` LONGTEXT NULL,
    `id_tarja` LONGTEXT NULL,
    `id_tipo_produto` LONGTEXT NULL,
    `limite` LONGTEXT NULL,
    `ncm` LONGTEXT NULL,
    `nome_fabricante` LONGTEXT NULL,
    `nome_produto` LONGTEXT NULL,
    `novo` LONGTEXT NULL,
    `pagina` INT NULL,
    `percentual_ipi` DOUBLE NULL,
    `pf_0` DOUBLE NULL,
    `pf_12` DOUBLE NULL,
    `pf_17_5_alc` DOUBLE NULL,
    `pf_17_5` DOUBLE NULL,
    `pf_17_alc` DOUBLE NULL,
    `pf_17` DOUBLE NULL,
    `pf_18_alc` DOUBLE NULL,
    `pf_18` DOUBLE NULL,
    `pf_19_5_alc` DOUBLE NULL,
    `pf_19_5` DOUBLE NULL,
    `pf_19_alc` DOUBLE NULL,
    `pf_19` DOUBLE NULL,
    `pf_20_5` DOUBLE NULL,
    `pf_20_alc` DOUBLE NULL,
    `pf_20` DOUBLE NULL,
    `pf_21` DOUBLE NULL,
    `pf_22` DOUBLE NULL,
    `pmc_0` DOUBLE NULL,
    `pmc_12` DOUBLE NULL,
    `pmc_17_5_alc` DOUBLE NULL,
    `pmc_17_5` DOUBLE NULL,
    `pmc_17_alc` DOUBLE NULL,
    `pmc_17` DOUBLE NULL,
    `pmc_18_alc` DOUBLE NULL,
    `pmc_18` DOUBLE NULL,
    `pmc_19_5_alc` DOUBLE NULL,
    `pmc_19_5` DOUBLE NULL,
    `pmc_19_alc` DOUBLE NULL,
    `pmc_19` DOUBLE NULL,
    `pmc_20_5` DOUBLE NULL,
    `pmc_20_alc` DOUBLE NULL,
    `pmc_20` DOUBLE NULL,
    `pmc_21` DOUBLE NULL,
    `pmc_22` DOUBLE NULL,
    `portaria_344_98` LONGTEXT NULL,
    `produto_referencia` LONGTEXT NULL,
    `qtd_embalagem` DOUBLE NULL,
    `registro_anvisa` LONGTEXT NULL,
    `tiss_tuss` LONGTEXT NULL,
    `total_data` INT NULL,
    `total_itens` INT NULL,
    `total_paginas` INT NULL,
    `variacao_preco` LONGTEXT NULL
) ENGINE=InnoDB;

CREATE TABLE `ajusteestoque` (
    `id` INT NOT NULL AUTO_INCREMENT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `anp` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo` VARCHAR(255) NULL,
    `descricao` VARCHAR(255) NULL,
    `unidademedidasimp` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `atualiza` (
    `data_hora` DATETIME NULL,
    `id_empresa` INT NULL,
    `id_usuario` INT NULL,
    `ip` VARCHAR(255) NULL,
    `modulo` VARCHAR(255) NULL,
    `referencia` VARCHAR(255) NULL,
    `versao` VARCHAR(255) NULL,
    `vigencia` VARCHAR(255) NULL
) ENGINE=InnoDB;

CREATE TABLE `auditoria` (
    `data_hora` DATETIME NULL,
    `descricao` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `id_usuario` INT NULL,
    `local` VARCHAR(255) NULL,
    `metodo` VARCHAR(255) NULL,
    `operacao` VARCHAR(255) NULL
) ENGINE=InnoDB;

CREATE TABLE `balcao` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `consumidor_bairro` VARCHAR(255) NULL,
    `consumidor_complemento` LONGTEXT NULL,
    `consumidor_endereco` VARCHAR(255) NULL,
    `consumidor_nome` VARCHAR(255) NULL,
    `consumidor_numero` VARCHAR(255) NULL,
    `consumidor_obs` LONGTEXT NULL,
    `data_hora` DATETIME NULL,
    `data_horaex` DATETIME NULL,
    `datahora_alteracao` DATETIME NULL,
    `historico` LONGTEXT NULL,
    `id_balcaosb` INT NULL,
    `id_cliente` INT NULL,
    `id_empresa` INT NULL,
    `id_orcamento` INT NULL,
    `id_usuario` INT NULL,
    `id_usuarioalteracao` INT NULL,
    `id_usuarioex` INT NULL,
    `obs` LONGTEXT NULL,
    `status` VARCHAR(255) NULL,
    `sub_total` DOUBLE NULL,
    `total` DOUBLE NULL,
    `valor_acrescimo` DOUBLE NULL,
    `valor_desconto` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `balcaodet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `acre_forma` VARCHAR(255) NULL,
    `acrescimo` DOUBLE NULL,
    `desc_forma` VARCHAR(255) NULL,
    `desconto` DOUBLE NULL,
    `id_balcao` INT NULL,
    `id_lote` INT NULL,
    `id_produto` INT NULL,
    `item` VARCHAR(255) NULL,
    `preco` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `sub_total` DOUBLE NULL,
    `tipo_preco` VARCHAR(255) NULL,
    `total` DOUBLE NULL,
    `valor_acrescimo` DOUBLE NULL,
    `valor_desconto` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `balcaorec` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_balcao` INT NULL,
    `id_convenio` INT NULL,
    `id_empresa` INT NULL,
    `id_pagamento` INT NULL,
    `id_usuario` INT NULL,
    `numero_parcelas` VARCHAR(255) NULL,
    `valor` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `balcaosb` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `nome` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `boletoreceber` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `id_cliente` INT NULL,
    `id_contaBancaria` INT NULL,
    `id_empresa` INT NULL,
    `id_receber` INT NULL,
    `id_usuario` INT NULL,
    `nosso_numero` INT NULL,
    `nosso_numerodv` VARCHAR(255) NULL,
    `nosso_numerotitulo` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `boletoremessa` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_contabancaria` INT NULL,
    `id_empresa` INT NULL,
    `id_usuarioremessa` INT NULL,
    `remessa_datahora` DATETIME NULL,
    `remessa_nome` VARCHAR(255) NULL,
    `remessa_quantidade` INT NULL,
    `remessa_sequencia` INT NULL,
    `remessa_sequenciadia` INT NULL,
    `remessa_total` DOUBLE NULL,
    `retorno_datahora` DATETIME NULL,
    `status` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `boletoremessadet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_boletoreceber` INT NULL,
    `id_boletoremessa` INT NULL,
    `id_cliente` INT NULL,
    `id_receber` INT NULL,
    `nosso_numero` INT NULL,
    `nosso_numerotitulo` VARCHAR(255) NULL,
    `remessa_datavencimento` VARCHAR(255) NULL,
    `remessa_juros` DOUBLE NULL,
    `remessa_jurosforma` VARCHAR(255) NULL,
    `remessa_multa` DOUBLE NULL,
    `remessa_multaforma` VARCHAR(255) NULL,
    `remessa_valor` DOUBLE NULL,
    `retorno_dataocorrencia` LONGTEXT NULL,
    `retorno_motivo` LONGTEXT NULL,
    `retorno_ocorrencia` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `brivotro` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `datahora_baixa` DATETIME NULL,
    `datahora_saida` DATETIME NULL,
    `datahota_cancel` DATE NULL,
    `id_empresa` INT NULL,
    `id_usuario` INT NULL,
    `id_usuarioAjudante2` INT NULL,
    `id_usuarioAjudante3` INT NULL,
    `id_usuarioAjudante4` INT NULL,
    `id_usuarioAjudante` INT NULL,
    `id_usuarioBaixa` INT NULL,
    `id_usuarioCancel` INT NULL,
    `id_usuarioMotorista` INT NULL,
    `id_veiculo` INT NULL,
    `obs` LONGTEXT NULL,
    `peso` DOUBLE NULL,
    `status` VARCHAR(255) NULL,
    `total` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `brivotrodet` (
    `id_brivotro` INT NULL,
    `id_brivotroProd` INT NULL,
    `id_venda` INT NULL,
    `quantidade` DOUBLE NULL,
    `status` VARCHAR(255) NULL
) ENGINE=InnoDB;

CREATE TABLE `brivotroprod` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_empresa` INT NULL,
    `id_lote` INT NULL,
    `id_produto` INT NULL,
    `id_venda` INT NULL,
    `quantidade` DOUBLE NULL,
    `status` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `caixa` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `caixadet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora_abertura` DATETIME NULL,
    `data_hora_fechamento` DATETIME NULL,
    `id_caixa` INT NULL,
    `id_empresa` INT NULL,
    `id_operador` INT NULL,
    `id_supervisor` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `cartacreditodet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `descricao_tipo` VARCHAR(255) NULL,
    `descricao` VARCHAR(255) NULL,
    `id_controle` INT NULL,
    `id_dratenor` INT NULL,
    `operacao` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `valor` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `categoria` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `comissao` DOUBLE NULL,
    `datahora_alteracao` DATETIME NULL,
    `nome` VARCHAR(255) NULL,
    `pode_gourmet` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `cclasstrib` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `anexo` VARCHAR(255) NULL,
    `ativo` VARCHAR(255) NULL,
    `cclasstrib_descricao` VARCHAR(255) NULL,
    `cclasstrib_nome` VARCHAR(255) NULL,
    `cclasstrib` VARCHAR(255) NULL,
    `cst_descricao` VARCHAR(255) NULL,
    `cst` VARCHAR(255) NULL,
    `ind_cte` VARCHAR(255) NULL,
    `ind_gcredpresoper` VARCHAR(255) NULL,
    `ind_gestornocred` VARCHAR(255) NULL,
    `ind_gmonodif` VARCHAR(255) NULL,
    `ind_gmonopadrao` VARCHAR(255) NULL,
    `ind_gmonoret` VARCHAR(255) NULL,
    `ind_gmonoreten` VARCHAR(255) NULL,
    `ind_gtribregular` VARCHAR(255) NULL,
    `ind_nfce` VARCHAR(255) NULL,
    `ind_nfe` VARCHAR(255) NULL,
    `ind_nfse` VARCHAR(255) NULL,
    `link` LONGTEXT NULL,
    `predcbs` DOUBLE NULL,
    `predibs` DOUBLE NULL,
    `tipo_aliquota` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `cclasstribanexo` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `anexo` INT NULL,
    `artigo` INT NULL,
    `descricao` VARCHAR(255) NULL,
    `id_cclasstrib` INT NULL,
    `ncm` VARCHAR(255) NULL,
    `regra_rtc` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `cclasstribcst` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `cst` VARCHAR(255) NULL,
    `descricao` VARCHAR(255) NULL,
    `ind_gajustecompet` VARCHAR(255) NULL,
    `ind_gcredpresibszfm` VARCHAR(255) NULL,
    `ind_gdif` VARCHAR(255) NULL,
    `ind_gibscbs` VARCHAR(255) NULL,
    `ind_gibscbsmono` VARCHAR(255) NULL,
    `ind_gred` VARCHAR(255) NULL,
    `ind_gtransfcred` VARCHAR(255) NULL,
    `ind_redutorbc` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `cest` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cest` VARCHAR(255) NULL,
    `descricao` VARCHAR(255) NULL,
    `ncm` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `cfop` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `aplicacao` VARCHAR(255) NULL,
    `ativo` VARCHAR(255) NULL,
    `codigocfop` VARCHAR(255) NULL,
    `descricao` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `cidades` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigocidade` VARCHAR(255) NULL,
    `iduf` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `cliente` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `apelido_adi` LONGTEXT NULL,
    `ativo` LONGTEXT NULL,
    `bairro` LONGTEXT NULL,
    `cep` LONGTEXT NULL,
    `cpf_cnpj` LONGTEXT NULL,
    `data_cadastro` DATE NULL,
    `datahora_alteracao` DATETIME NULL,
    `email_adi` LONGTEXT NULL,
    `emissao` LONGTEXT NULL,
    `endereco` LONGTEXT NULL,
    `estcivil_adi` LONGTEXT NULL,
    `fax` LONGTEXT NULL,
    `id_cidade` INT NULL,
    `id_estado` INT NULL,
    `id_pais` INT NULL,
    `id_vendedor` INT NULL,
    `ie_indicador` LONGTEXT NULL,
    `ie` LONGTEXT NULL,
    `im` LONGTEXT NULL,
    `limite_credito` DOUBLE NULL,
    `mae_adi` LONGTEXT NULL,
    `nascimento_adi` LONGTEXT NULL,
    `nome` LONGTEXT NULL,
    `numero` LONGTEXT NULL,
    `obs` LONGTEXT NULL,
    `orgao` LONGTEXT NULL,
    `pai_adi` LONGTEXT NULL,
    `pode_aprazo` LONGTEXT NULL,
    `razao_social` LONGTEXT NULL,
    `referencia` LONGTEXT NULL,
    `rg` LONGTEXT NULL,
    `sexo_adi` LONGTEXT NULL,
    `tabela_preco` LONGTEXT NULL,
    `tel_comercial` LONGTEXT NULL,
    `telefone` LONGTEXT NULL,
    `tipo` LONGTEXT NULL,
    `isuf` LONGTEXT NULL,
    `endereco2` LONGTEXT NULL,
    `numero2` LONGTEXT NULL,
    `referencia2` LONGTEXT NULL,
    `cep2` LONGTEXT NULL,
    `bairro2` LONGTEXT NULL,
    `id_estado2` INT NULL,
    `id_cidade2` INT NULL,
    `id_empresa` INT NULL,
    `id_clientecanal` INT NULL,
    `id_cidades_adi` INT NULL,
    `id_estados_adi` INT NULL,
    `empresa` LONGTEXT NULL,
    `fone_emp` LONGTEXT NULL,
    `endereco_emp` LONGTEXT NULL,
    `numero_emp` LONGTEXT NULL,
    `cep_emp` LONGTEXT NULL,
    `bairro_emp` LONGTEXT NULL,
    `cargo_emp` LONGTEXT NULL,
    `renda_emp` DOUBLE NULL,
    `admissao_emp` LONGTEXT NULL,
    `id_cidades_emp` INT NULL,
    `id_estados_emp` INT NULL,
    `conjuje` LONGTEXT NULL,
    `cpf_conj` LONGTEXT NULL,
    `rg_conj` LONGTEXT NULL,
    `nascimento_conj` LONGTEXT NULL,
    `empresa_conj` LONGTEXT NULL,
    `fone_conj` LONGTEXT NULL,
    `endereco_conj` LONGTEXT NULL,
    `numero_conj` LONGTEXT NULL,
    `cep_conj` LONGTEXT NULL,
    `bairro_conj` LONGTEXT NULL,
    `cargo_conj` LONGTEXT NULL,
    `renda_conj` DOUBLE NULL,
    `admissao_conj` LONGTEXT NULL,
    `id_cidades_conj` INT NULL,
    `id_estados_conj` INT NULL,
    `referencias` LONGTEXT NULL,
    `comercial_1` LONGTEXT NULL,
    `comercial_2` LONGTEXT NULL,
    `comercial_3` LONGTEXT NULL,
    `bancaria_1` LONGTEXT NULL,
    `bancaria_2` LONGTEXT NULL,
    `filiacao_fonemae` LONGTEXT NULL,
    `filiacao_fonepai` LONGTEXT NULL,
    `filiacao_endereco` LONGTEXT NULL,
    `filiacao_referencia` LONGTEXT NULL,
    `filiacao_numero` LONGTEXT NULL,
    `filiacao_cep` LONGTEXT NULL,
    `filiacao_bairro` LONGTEXT NULL,
    `filiacao_idcidade` INT NULL,
    `filiacao_idestado` INT NULL,
    `avalista_nome` LONGTEXT NULL,
    `avalista_cpf` LONGTEXT NULL,
    `avalista_rg` LONGTEXT NULL,
    `avalista_nascimento` LONGTEXT NULL,
    `avalista_fone` LONGTEXT NULL,
    `avalista_endereco` LONGTEXT NULL,
    `avalista_numero` LONGTEXT NULL,
    `avalista_cep` LONGTEXT NULL,
    `avalista_bairro` LONGTEXT NULL,
    `avalista_empresa` LONGTEXT NULL,
    `avalista_cargo` LONGTEXT NULL,
    `avalista_renda` DOUBLE NULL,
    `avalista_admissao` LONGTEXT NULL,
    `avalista_idcidade` INT NULL,
    `avalista_idestado` INT NULL,
    `foto` LONGTEXT NULL,
    `poupanca` DOUBLE NULL,
    `pode_cartacobranca` LONGTEXT NULL,
    `numero_contrato` LONGTEXT NULL,
    `numero_cartao` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `config` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `access_key` LONGTEXT NULL,
    `ambiente` LONGTEXT NULL,
    `aparencia_tipo` LONGTEXT NULL,
    `balanca_modo_leitura` LONGTEXT NULL,
    `balanca_n_digitos_codigo` INT NULL,
    `balcao_comp_imprimir_fabricante` LONGTEXT NULL,
    `balcao_comp_imprimir_produto_localizacao` LONGTEXT NULL,
    `balcao_comp_imprimir_produto_referencia` LONGTEXT NULL,
    `balcao_comp_nome_titulo` LONGTEXT NULL,
    `balcao_comp_obs` LONGTEXT NULL,
    `balcao_comp_orcamento_numero_vias` INT NULL,
    `balcao_comp_perguntar_antes_imprimir` LONGTEXT NULL,
    `balcao_comp_remove_cabecalho` LONGTEXT NULL,
    `balcao_controle_sexta_bolsa` LONGTEXT NULL,
    `balcao_dias_validade_atendimento` LONGTEXT NULL,
    `balcao_modo_validar_estoque` LONGTEXT NULL,
    `balcao_pode_agrupar_itens` LONGTEXT NULL,
    `balcao_pode_arredondamento` LONGTEXT NULL,
    `balcao_pode_desconto_final` LONGTEXT NULL,
    `balcao_tipo_solicitar_vendedor` LONGTEXT NULL,
    `cadastros_cliente_duplicado_cnpj` LONGTEXT NULL,
    `cadastros_cliente_duplicado_cpf` LONGTEXT NULL,
    `cadastros_cliente_obrigatorio_cpf` LONGTEXT NULL,
    `cadastros_cliente_repositorio_foto` LONGTEXT NULL,
    `cadastros_produto_duplicado_nome` LONGTEXT NULL,
    `estoque_entrada_conferencia_cega` LONGTEXT NULL,
    `estoque_foto_local_produto` LONGTEXT NULL,
    `estoque_nome_tab_preco1` LONGTEXT NULL,
    `estoque_nome_tab_preco2` LONGTEXT NULL,
    `estoque_nome_tab_preco3` LONGTEXT NULL,
    `estoque_nome_tab_preco4` LONGTEXT NULL,
    `estoque_precificacao_tipo` LONGTEXT NULL,
    `estoque_vender_sem_estoque` LONGTEXT NULL,
    `fidelidade_ativo` LONGTEXT NULL,
    `fidelidade_modo` LONGTEXT NULL,
    `fidelidade_percentual` DOUBLE NULL,
    `financeiro_id_pc_compras` INT NULL,
    `financeiro_id_pc_juros` INT NULL,
    `financeiro_id_pc_multa` INT NULL,
    `financeiro_id_pc_transferencias` INT NULL,
    `financeiro_id_pc_vendas` INT NULL,
    `fiscal_nfe_danfe_imprimir_produto_referencia` LONGTEXT NULL,
    `gourmet_couvert` DOUBLE NULL,
    `gourmet_gorjeta` DOUBLE NULL,
    `id_empresa` INT NULL,
    `internet_email_login` LONGTEXT NULL,
    `internet_email_senha` LONGTEXT NULL,
    `internet_email_smtp_autenticacao` LONGTEXT NULL,
    `internet_email_smtp_porta` LONGTEXT NULL,
    `internet_email_smtp` LONGTEXT NULL,
    `internet_host` LONGTEXT NULL,
    `internet_modo` LONGTEXT NULL,
    `internet_tenativas_nfce` INT NULL,
    `internet_tenativas_padrao` INT NULL,
    `internet_timeout_ip_padrao` INT NULL,
    `internet_timeout_ip` INT NULL,
    `os_comp_obs` LONGTEXT NULL,
    `os_dias_validade_atendimento` LONGTEXT NULL,
    `os_objeto_nome10` LONGTEXT NULL,
    `os_objeto_nome1` LONGTEXT NULL,
    `os_objeto_nome2` LONGTEXT NULL,
    `os_objeto_nome3` LONGTEXT NULL,
    `os_objeto_nome4` LONGTEXT NULL,
    `os_objeto_nome5` LONGTEXT NULL,
    `os_objeto_nome6` LONGTEXT NULL,
    `os_objeto_nome7` LONGTEXT NULL,
    `os_objeto_nome8` LONGTEXT NULL,
    `os_objeto_nome9` LONGTEXT NULL,
    `os_tipo_solicitar_vendedor` LONGTEXT NULL,
    `pc` LONGTEXT NULL,
    `pdv_abrir_tela_inicializacao` LONGTEXT NULL,
    `pdv_comp_cupom_fiscal_aprazo_numero_vias` INT NULL,
    `pdv_comp_imprimir_apresentacao_atacado` LONGTEXT NULL,
    `pdv_comp_imprimir_fabricante` LONGTEXT NULL,
    `pdv_comp_imprimir_localizacao` LONGTEXT NULL,
    `pdv_comp_imprimir_lote_vencimento` LONGTEXT NULL,
    `pdv_comp_imprimir_referencia` LONGTEXT NULL,
    `pdv_comp_nome_titulo` LONGTEXT NULL,
    `pdv_comp_nota_promissoria_numero_vias` INT NULL,
    `pdv_comp_nota_promissoria_saldo_devedor` LONGTEXT NULL,
    `pdv_comp_perguntar_antes_imprimir` LONGTEXT NULL,
    `pdv_comp_rec_titulo_numero_vias` INT NULL,
    `pdv_comp_remove_cabecalho` LONGTEXT NULL,
    `pdv_comp_venda_numero_vias` INT NULL,
    `pdv_comp_venda_obs` LONGTEXT NULL,
    `pdv_cotrole_entrega_modo` LONGTEXT NULL,
    `pdv_devolucao_prazo_dias` INT NULL,
    `pdv_digitos_preco_venda_balcao` LONGTEXT NULL,
    `pdv_gourmet_tipo_senha_painel` LONGTEXT NULL,
    `pdv_pode_arredondamento` LONGTEXT NULL,
    `pdv_pode_desconto_final` LONGTEXT NULL,
    `pdv_tipo_solicitar_vendedor` LONGTEXT NULL,
    `secret_key` LONGTEXT NULL,
    `token_codigo` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `configpdv` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `allerio_token_pdv` LONGTEXT NULL,
    `balanca_bits` LONGTEXT NULL,
    `balanca_marca` LONGTEXT NULL,
    `balanca_modelo` LONGTEXT NULL,
    `balanca_modo` LONGTEXT NULL,
    `balanca_paridade` LONGTEXT NULL,
    `balanca_porta` LONGTEXT NULL,
    `balanca_velocidade` LONGTEXT NULL,
    `dalterel_client_id` LONGTEXT NULL,
    `ecf_modelo` LONGTEXT NULL,
    `id_caixa` INT NULL,
    `id_empresa` INT NULL,
    `impressora_balcao_modelo` LONGTEXT NULL,
    `impressora_balcao_porta` LONGTEXT NULL,
    `impressora_balcao_tipo` LONGTEXT NULL,
    `impressora_etiqueta_modelo` LONGTEXT NULL,
    `impressora_etiqueta_porta` LONGTEXT NULL,
    `impressora_gourmet_modelo` LONGTEXT NULL,
    `impressora_gourmet_porta` LONGTEXT NULL,
    `impressora_gourmet_tipo` LONGTEXT NULL,
    `impressora_modelo` LONGTEXT NULL,
    `impressora_nfce_modelo` LONGTEXT NULL,
    `impressora_nfce_porta` LONGTEXT NULL,
    `impressora_nfce_tipo` LONGTEXT NULL,
    `impressora_os_modelo` LONGTEXT NULL,
    `impressora_os_porta` LONGTEXT NULL,
    `impressora_os_tipo` LONGTEXT NULL DEFAULT 'A4',
    `impressora_porta` LONGTEXT NULL,
    `impressora_tipo` LONGTEXT NULL,
    `mppoint_device_id` LONGTEXT NULL,
    `pc` LONGTEXT NULL,
    `pdv_abrir_tela_inicializacao` LONGTEXT NULL,
    `pdv_tipo_emissor` LONGTEXT NULL,
    `pdv_tipo_tela_nf` LONGTEXT NULL,
    `pdv_tipo_tela` LONGTEXT NULL,
    `quasavan_serial_pos` LONGTEXT NULL,
    `quasavan_tipo_card_pagamento` LONGTEXT NULL,
    `tef_ativar` LONGTEXT NULL,
    `tef_req` LONGTEXT NULL,
    `tef_resp` LONGTEXT NULL,
    `tef_tipo` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `contabancaria` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `agencia` VARCHAR(255) NULL,
    `ativo` VARCHAR(255) NULL,
    `banco` VARCHAR(255) NULL,
    `carteira` VARCHAR(255) NULL,
    `codigo_banco` VARCHAR(255) NULL,
    `codigo_beneficiario` VARCHAR(255) NULL,
    `codigo_cedente` VARCHAR(255) NULL,
    `codigo_empresa` VARCHAR(255) NULL,
    `codigo_postoagencia` VARCHAR(255) NULL,
    `conta` VARCHAR(255) NULL,
    `convenio` VARCHAR(255) NULL,
    `digito_agencia` VARCHAR(255) NULL,
    `digito_conta` VARCHAR(255) NULL,
    `inf_1` LONGTEXT NULL,
    `inf_2` LONGTEXT NULL,
    `inf_3` LONGTEXT NULL,
    `inf_4` LONGTEXT NULL,
    `inf_7` LONGTEXT NULL,
    `inf_8` LONGTEXT NULL,
    `inf_pagamento` LONGTEXT NULL,
    `inf_sacador` LONGTEXT NULL,
    `layout` VARCHAR(255) NULL,
    `nosso_numero` VARCHAR(255) NULL,
    `sequencia_nossonumero` VARCHAR(255) NULL,
    `sequencia_remessa` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `variacao` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `convenio` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `bairro` VARCHAR(255) NULL,
    `cep` VARCHAR(255) NULL,
    `cnpj_cpf` VARCHAR(255) NULL,
    `complemento` LONGTEXT NULL,
    `email` VARCHAR(255) NULL,
    `endereco` VARCHAR(255) NULL,
    `fone1` VARCHAR(255) NULL,
    `fone2` VARCHAR(255) NULL,
    `id_cidade` INT NULL,
    `id_empresa` INT NULL,
    `id_estado` INT NULL,
    `ie` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `numero` VARCHAR(255) NULL,
    `obs` LONGTEXT NULL,
    `razao_social` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `conveniocliente` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `historico` LONGTEXT NULL,
    `id_cliente` INT NULL,
    `id_convenio` INT NULL,
    `limite_credito` DOUBLE NULL,
    `matricula` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `cst` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `codigofiscal` VARCHAR(255) NULL,
    `codigotributario` VARCHAR(255) NULL,
    `descricao` VARCHAR(255) NULL,
    `icms` DOUBLE NULL,
    `pode_cte` VARCHAR(255) NULL,
    `pode_nfe` VARCHAR(255) NULL,
    `tabela` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `cte` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `aut_datahora` DATETIME NULL,
    `aut_digval` LONGTEXT NULL,
    `aut_motivo` LONGTEXT NULL,
    `aut_protocolo` LONGTEXT NULL,
    `aut_status` LONGTEXT NULL,
    `can_datahora` DATETIME NULL,
    `can_justificativa` LONGTEXT NULL,
    `can_motivo` LONGTEXT NULL,
    `can_protocolo` LONGTEXT NULL,
    `can_status` LONGTEXT NULL,
    `compl_destcalc` LONGTEXT NULL,
    `compl_xobs` LONGTEXT NULL,
    `docfiscal_tipo` LONGTEXT NULL,
    `id_cfop` INT NULL,
    `id_cidade_ide_munfim` INT NULL,
    `id_cidade_ide_munini` INT NULL,
    `id_cliente_dest` INT NULL,
    `id_cliente_exped` INT NULL,
    `id_cliente_receb` INT NULL,
    `id_cliente_rem` INT NULL,
    `id_cliente_toma4` INT NULL,
    `id_cst_imp_icms` INT NULL,
    `id_empresa` INT NULL,
    `id_estado_ide_uffim` INT NULL,
    `id_estado_ide_ufini` INT NULL,
    `ide_cdv` LONGTEXT NULL,
    `ide_chaveacesso` LONGTEXT NULL,
    `ide_cmunenv` LONGTEXT NULL,
    `ide_dhcont` DATETIME NULL,
    `ide_dhemi` DATETIME NULL,
    `ide_indglobalizado` LONGTEXT NULL,
    `ide_indietoma` LONGTEXT NULL,
    `ide_mod` LONGTEXT NULL,
    `ide_modal` LONGTEXT NULL,
    `ide_natop` LONGTEXT NULL,
    `ide_nct` LONGTEXT NULL,
    `ide_retira` LONGTEXT NULL,
    `ide_serie` LONGTEXT NULL,
    `ide_situacao` LONGTEXT NULL,
    `ide_status` LONGTEXT NULL,
    `ide_toma3_toma4` LONGTEXT NULL,
    `ide_tpamb` LONGTEXT NULL,
    `ide_tpcte` LONGTEXT NULL,
    `ide_tpemis` LONGTEXT NULL,
    `ide_tpserv` LONGTEXT NULL,
    `ide_ufenv` LONGTEXT NULL,
    `ide_xjust` LONGTEXT NULL,
    `ide_xmunenv` LONGTEXT NULL,
    `imp_icms_cbenef` LONGTEXT NULL,
    `imp_icms_cst` LONGTEXT NULL,
    `imp_icms_indsn` LONGTEXT NULL,
    `imp_icms_picms` DOUBLE NULL,
    `imp_icms_picmsstret` DOUBLE NULL,
    `imp_icms_predbc` DOUBLE NULL,
    `imp_icms_vbc` DOUBLE NULL,
    `imp_icms_vbcstret` DOUBLE NULL,
    `imp_icms_vcred` DOUBLE NULL,
    `imp_icms_vicms` DOUBLE NULL,
    `imp_icms_vicmsdeson` DOUBLE NULL,
    `imp_icms_vicmsstret` DOUBLE NULL,
    `infcarga_propred` LONGTEXT NULL,
    `infcarga_vcarga` DOUBLE NULL,
    `infcarga_vcargaaverb` DOUBLE NULL,
    `infcarga_xoutcat` LONGTEXT NULL,
    `rodo_rntrc` LONGTEXT NULL,
    `supl_qrcodcte` LONGTEXT NULL,
    `vprest_vrec` DOUBLE NULL,
    `vprest_vtprest` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `ctecce` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `campo_alterado` VARCHAR(255) NULL,
    `cstat` VARCHAR(255) NULL,
    `dhregevento` DATETIME NULL,
    `grupo_alterado` VARCHAR(255) NULL,
    `id_cte` INT NULL,
    `nprot` VARCHAR(255) NULL,
    `nro_itemalterado` VARCHAR(255) NULL,
    `nseqevento` VARCHAR(255) NULL,
    `valor_alterado` VARCHAR(255) NULL,
    `xmotivo` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `cteconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ambiente` VARCHAR(255) NULL,
    `cert_descricao` VARCHAR(255) NULL,
    `cert_senha` VARCHAR(255) NULL,
    `cert_tipo` VARCHAR(255) NULL,
    `codigo_uf` VARCHAR(255) NULL,
    `dados_numeroincical` VARCHAR(255) NULL,
    `dados_serie` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `ctedocnfe` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `chave` LONGTEXT NULL,
    `dprev` VARCHAR(255) NULL,
    `id_cte` INT NULL,
    `pin` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `ctedocoutro` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `demi` VARCHAR(255) NULL,
    `descoutros` VARCHAR(255) NULL,
    `dprev` VARCHAR(255) NULL,
    `id_cte` INT NULL,
    `ndoc` VARCHAR(255) NULL,
    `tpdoc` VARCHAR(255) NULL,
    `vdocfisc` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `cteqtdecarga` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cunid` VARCHAR(255) NULL,
    `id_cte` INT NULL,
    `qcarga` DOUBLE NULL,
    `tpmed` VARCHAR(255) NULL,
    `vcargaaverb` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `ctexml` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cstatus` VARCHAR(255) NULL,
    `id_cte` INT NULL,
    `tpevento` VARCHAR(255) NULL,
    `xevento` VARCHAR(255) NULL,
    `xml` LONGTEXT NULL,
    `xmotivo` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `devolucao` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `descricao` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `id_sytebex` INT NULL,
    `id_usuario` INT NULL,
    `id_venda` INT NULL,
    `total` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `devolucaodet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_devolucao` INT NULL,
    `id_localestoque` INT NULL,
    `id_lote` INT NULL,
    `id_produto` INT NULL,
    `id_vendadet` INT NULL,
    `quantidade_devolvida` DOUBLE NULL,
    `total` DOUBLE NULL,
    `valor` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `dorvonex` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `historico` LONGTEXT NULL,
    `id_balcao` INT NULL,
    `id_caixa` INT NULL,
    `id_cliente` INT NULL,
    `id_empresa` INT NULL,
    `id_forcavendapedido` INT NULL,
    `id_fv` INT NULL,
    `id_operador` INT NULL,
    `id_usuario` INT NULL,
    `id_venda` INT NULL,
    `observacao` LONGTEXT NULL,
    `status` VARCHAR(255) NULL,
    `sub_total` DOUBLE NULL,
    `total` DOUBLE NULL,
    `valor_acrescimo` DOUBLE NULL,
    `valor_desconto` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `dratenor` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo` VARCHAR(255) NULL,
    `data_hora` DATETIME NULL,
    `data_validade` DATE NULL,
    `dh_cancelou` DATETIME NULL,
    `id_empresa` INT NULL,
    `id_usuario` INT NULL,
    `id_usuariocancelou` INT NULL,
    `id_venda` INT NULL,
    `motivo_cancelou` LONGTEXT NULL,
    `obs` LONGTEXT NULL,
    `saldo` DOUBLE NULL,
    `status` VARCHAR(255) NULL,
    `total_ca` DOUBLE NULL,
    `total_cr` DOUBLE NULL,
    `total_dev` DOUBLE NULL,
    `valor` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `dratenordet` (
    `data_hora` DATETIME NULL,
    `descricao_tipo` VARCHAR(255) NULL,
    `descricao` VARCHAR(255) NULL,
    `id_controle` INT NULL,
    `id_drateNor` INT NULL,
    `operacao` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `valor` DOUBLE NULL
) ENGINE=InnoDB;

CREATE TABLE `elsanor` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `cfop_bonificacao` VARCHAR(255) NULL,
    `cfop_devolucao` VARCHAR(255) NULL,
    `cfop_entrada` VARCHAR(255) NULL,
    `cfop_transferencia` VARCHAR(255) NULL,
    `cofins_aliquota_entrada` DOUBLE NULL,
    `cofins_cst_devolucao` VARCHAR(255) NULL,
    `cofins_cst_entrada` VARCHAR(255) NULL,
    `fornecedor_tipo` VARCHAR(255) NULL,
    `icms_aliquota_antecipado` DOUBLE NULL,
    `icms_aliquota_credito` DOUBLE NULL,
    `icms_aliquota_entrada` DOUBLE NULL,
    `icms_aliquota_reducai_red_base_cac` DOUBLE NULL,
    `icms_aliquota_st` DOUBLE NULL,
    `icms_cst_devolucao` VARCHAR(255) NULL,
    `icms_cst_entrada` VARCHAR(255) NULL,
    `id_cfop_bonificacao` INT NULL,
    `id_cfop_devolucao` INT NULL,
    `id_cfop_transferencia` INT NULL,
    `id_cfop` INT NULL,
    `id_cst_devolucao` INT NULL,
    `id_cst_entrada` INT NULL,
    `id_empresa` INT NULL,
    `id_estado` INT NULL,
    `id_ncm` INT NULL,
    `ncm` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `parametro_considera_frete_base_cac_icms` VARCHAR(255) NULL,
    `parametro_considera_ipi_base_cac_icms` VARCHAR(255) NULL,
    `parametro_considera_outras_base_cac_icms` VARCHAR(255) NULL,
    `parametro_considera_seguro_base_cac_icms` VARCHAR(255) NULL,
    `parametro_gera_livro_fiscal_devolucao` VARCHAR(255) NULL,
    `parametro_gera_livro_fiscal_entrada` VARCHAR(255) NULL,
    `pis_aliquota_entrada` DOUBLE NULL,
    `pis_cst_devolucao` VARCHAR(255) NULL,
    `pis_cst_entrada` VARCHAR(255) NULL,
    `uf` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `elvoria` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `data_operacao` DATE NULL,
    `documento` VARCHAR(255) NULL,
    `historico` LONGTEXT NULL,
    `id_empresa` INT NULL,
    `id_planocontas` INT NULL,
    `id_talbevex` INT NULL,
    `id_usuario` INT NULL,
    `status` VARCHAR(255) NULL,
    `tipo_doc` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `valor` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `empresa` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `bairro` VARCHAR(255) NULL,
    `cep` VARCHAR(255) NULL,
    `cnae_secundario` VARCHAR(255) NULL,
    `cnae` VARCHAR(255) NULL,
    `cnpj` VARCHAR(255) NULL,
    `codigo_revenda` VARCHAR(255) NULL,
    `crt` VARCHAR(255) NULL,
    `datahora_alteracao` DATETIME NULL,
    `email` VARCHAR(255) NULL,
    `endereco` VARCHAR(255) NULL,
    `fantasia` VARCHAR(255) NULL,
    `id_cidades` INT NULL,
    `id_estados` INT NULL,
    `id_lansalix` INT NULL,
    `id_localestoquevenda` INT NULL,
    `ie` VARCHAR(255) NULL,
    `im` VARCHAR(255) NULL,
    `juros_diario` DOUBLE NULL,
    `logo` LONGBLOB NULL,
    `multa` DOUBLE NULL,
    `numero` VARCHAR(255) NULL,
    `pode_rtc` VARCHAR(255) NULL,
    `razao_social` VARCHAR(255) NULL,
    `regime_tributario` VARCHAR(255) NULL,
    `telefone` VARCHAR(255) NULL,
    `tipo_empresa` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `entrada` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `chave_nfe` LONGTEXT NULL,
    `data_emissao` DATE NULL,
    `data_entradasaida` DATE NULL,
    `data_hora` DATETIME NULL,
    `id_cfop` INT NULL,
    `id_empresa` INT NULL,
    `id_fornecedor` INT NULL,
    `id_localestoque` INT NULL,
    `id_sytebex` INT NULL,
    `id_transferencia` INT NULL,
    `id_usuario` INT NULL,
    `indicador_pagamento` VARCHAR(255) NULL,
    `mod_docfiscal` VARCHAR(255) NULL,
    `natureza` VARCHAR(255) NULL,
    `numero_nf` VARCHAR(255) NULL,
    `obs` LONGTEXT NULL,
    `outras_despesas` DOUBLE NULL,
    `serie` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    `tipo_frete` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `valor_basecalcicms` DOUBLE NULL,
    `valor_basecalcicmsst` DOUBLE NULL,
    `valor_desconto` DOUBLE NULL,
    `valor_dois` DOUBLE NULL,
    `valor_fcpst` DOUBLE NULL,
    `valor_frete` DOUBLE NULL,
    `valor_icms_substituicao` DOUBLE NULL,
    `valor_icms` DOUBLE NULL,
    `valor_icmsdeson` DOUBLE NULL,
    `valor_seguro` DOUBLE NULL,
    `valor_total_cofins` DOUBLE NULL,
    `valor_total_custosadicionais` DOUBLE NULL,
    `valor_total_ipi` DOUBLE NULL,
    `valor_total_nota` DOUBLE NULL,
    `valor_total_pis` DOUBLE NULL,
    `valor_total_produtos` DOUBLE NULL,
    `valor_total_tributos` DOUBLE NULL,
    `xml` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `entradadet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `aliquota_cofins` DOUBLE NULL,
    `aliquota_icms` DOUBLE NULL,
    `aliquota_icmsst` DOUBLE NULL,
    `aliquota_ipi` DOUBLE NULL,
    `aliquota_pis` DOUBLE NULL,
    `aliquota_redbasecalculo` DOUBLE NULL,
    `aliquota_redbasecalculost` DOUBLE NULL,
    `base_calculo` DOUBLE NULL,
    `base_calculocofins` DOUBLE NULL,
    `base_calculoipi` DOUBLE NULL,
    `base_calculopis` DOUBLE NULL,
    `base_calculost` DOUBLE NULL,
    `cmv` DOUBLE NULL,
    `codigo` VARCHAR(255) NULL,
    `cofins` DOUBLE NULL,
    `cst_cofins` VARCHAR(255) NULL,
    `cst_ipi` VARCHAR(255) NULL,
    `cst_pis` VARCHAR(255) NULL,
    `custo_adicional` DOUBLE NULL,
    `custo_medio` DOUBLE NULL,
    `desconto_maximo` DOUBLE NULL,
    `fcp_vfcpst` DOUBLE NULL,
    `icms_inddeduzdeson` VARCHAR(255) NULL,
    `icms` DOUBLE NULL,
    `icmsdeson` DOUBLE NULL,
    `icmsst` DOUBLE NULL,
    `id_cfop` INT NULL,
    `id_cst` INT NULL,
    `id_entrada` INT NULL,
    `id_lote` INT NULL,
    `id_ncm` INT NULL,
    `id_produto` INT NULL,
    `id_unidade` INT NULL,
    `ipi_codigoenquadramento` VARCHAR(255) NULL,
    `ipi` DOUBLE NULL,
    `item` VARCHAR(255) NULL,
    `margem2` DOUBLE NULL,
    `margem3` DOUBLE NULL,
    `margem4` DOUBLE NULL,
    `margem_atual` DOUBLE NULL,
    `margem_ideal` DOUBLE NULL,
    `margem` DOUBLE NULL,
    `pis` DOUBLE NULL,
    `preco_compra` DOUBLE NULL,
    `preco_custo` DOUBLE NULL,
    `preco_pmc` DOUBLE NULL,
    `preco_sugerido` DOUBLE NULL,
    `preco_venda2` DOUBLE NULL,
    `preco_venda3` DOUBLE NULL,
    `preco_venda4` DOUBLE NULL,
    `preco_venda` DOUBLE NULL,
    `preco_vendaatual` DOUBLE NULL,
    `preco` DOUBLE NULL,
    `qtde_minima2` DOUBLE NULL,
    `qtde_minima3` DOUBLE NULL,
    `qtde_minima4` DOUBLE NULL,
    `qtdebasecalculo_cofins` DOUBLE NULL,
    `qtdebasecalculo_pis` DOUBLE NULL,
    `quantidade_conferida` DOUBLE NULL,
    `quantidade_embalagem` DOUBLE NULL,
    `quantidade_entrada` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `sub_total` DOUBLE NULL,
    `total` DOUBLE NULL,
    `valor_compra` DOUBLE NULL,
    `valor_desconto` DOUBLE NULL,
    `valor_frete` DOUBLE NULL,
    `valor_ii` DOUBLE NULL,
    `valor_outro` DOUBLE NULL,
    `valor_seguro` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `entradalote` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `fabricacao` VARCHAR(255) NULL,
    `id_entradadet` INT NULL,
    `id_produto` INT NULL,
    `nome` VARCHAR(255) NULL,
    `quantidade` DOUBLE NULL,
    `vecimento` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `entradapag` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo` VARCHAR(255) NULL,
    `dados_lancamento` VARCHAR(255) NULL,
    `id_entrada` INT NULL,
    `id_pagamento` INT NULL,
    `id_planocontas` INT NULL,
    `id_talbevex` INT NULL,
    `valor` DOUBLE NULL,
    `vencimento` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `estados` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `aliquota_fcp` DOUBLE NULL,
    `aliquota_ibsuf` DOUBLE NULL,
    `aliquota_interestadual` DOUBLE NULL,
    `icmscompra` DOUBLE NULL,
    `icmsvenda` DOUBLE NULL,
    `iduf` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `uf` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `estoque` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `descricao_tipo` VARCHAR(255) NULL,
    `descricao` VARCHAR(255) NULL,
    `id_controle` INT NULL,
    `id_empresa` INT NULL,
    `id_localestoque` INT NULL,
    `id_lote` INT NULL,
    `id_produto` INT NULL,
    `id_sytebex` INT NULL,
    `operacao` VARCHAR(255) NULL,
    `quantidade` DOUBLE NULL,
    `tipo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `estoquesaldo` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `datahora_alteracao` DATETIME NULL,
    `id_empresa` INT NULL,
    `id_localestoque` INT NULL,
    `id_produto` INT NULL,
    `quantidade` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `etiqueta` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `altura` VARCHAR(255) NULL,
    `ativo` VARCHAR(255) NULL,
    `comprimento` VARCHAR(255) NULL,
    `margem_entre_colunas` VARCHAR(255) NULL,
    `margem_laterais` VARCHAR(255) NULL,
    `margem_verticais` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `qtde_coluna` VARCHAR(255) NULL,
    `versao` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `etiquetadet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `alinhamento` VARCHAR(255) NULL,
    `altura_codigobarras` VARCHAR(255) NULL,
    `altura` VARCHAR(255) NULL,
    `camada` VARCHAR(255) NULL,
    `campo` VARCHAR(255) NULL,
    `eixox` VARCHAR(255) NULL,
    `eixoy` VARCHAR(255) NULL,
    `fonte` VARCHAR(255) NULL,
    `id_etiqueta` INT NULL,
    `largura_codigobarras` VARCHAR(255) NULL,
    `largura` VARCHAR(255) NULL,
    `numero_coluna` VARCHAR(255) NULL,
    `qtde_caracteris` VARCHAR(255) NULL,
    `rotacao` VARCHAR(255) NULL,
    `tipo_fonte` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `evmerel` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `bairro` VARCHAR(255) NULL,
    `cep` VARCHAR(255) NULL,
    `cnpj` VARCHAR(255) NULL,
    `complento` VARCHAR(255) NULL,
    `cpf` VARCHAR(255) NULL,
    `crc` VARCHAR(255) NULL,
    `email2` VARCHAR(255) NULL,
    `email` VARCHAR(255) NULL,
    `endereco` VARCHAR(255) NULL,
    `fax` VARCHAR(255) NULL,
    `fone` VARCHAR(255) NULL,
    `id_cidade` INT NULL,
    `id_estado` INT NULL,
    `nome` VARCHAR(255) NULL,
    `numero` VARCHAR(255) NULL,
    `pode_download_xml` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `expedicao` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `id_empresa` INT NULL,
    `id_expedicaoEnd` INT NULL,
    `id_usuario` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `expedicaodet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `id_expedicao` INT NULL,
    `id_expedicaoProd` INT NULL,
    `id_usuario` INT NULL,
    `qtd_noato` DOUBLE NULL,
    `qtd_pentrega` DOUBLE NULL,
    `qtd_retira` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `sequencia` INT NULL,
    `status` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `expedicaoprod` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_empresa` INT NULL,
    `id_lote` INT NULL,
    `id_produto` INT NULL,
    `id_venda` INT NULL,
    `quantidade` DOUBLE NULL,
    `saldo` DOUBLE NULL,
    `status` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `expedicaoretira` (
    `data_hora` DATETIME NULL,
    `id_expedicaoDet` INT NULL,
    `id_usuario` INT NULL,
    `obs` LONGTEXT NULL
) ENGINE=InnoDB;

CREATE TABLE `fabricante` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `datahora_alteracao` DATETIME NULL,
    `nome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `faltas` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data` DATE NULL,
    `id_empresa` INT NULL,
    `id_produto` INT NULL,
    `id_usuario` INT NULL,
    `qta_efetivada` DOUBLE NULL,
    `qtd` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `fidelidade` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cpf` VARCHAR(255) NULL,
    `data_hora` DATETIME NULL,
    `datahora_ex` DATETIME NULL,
    `id_cliente` INT NULL,
    `id_empresa` INT NULL,
    `id_usuario_ex` INT NULL,
    `id_venda` INT NULL,
    `natureza` VARCHAR(255) NULL,
    `operacao` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    `valor` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `forcavendacliente` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `apelido` LONGTEXT NULL,
    `bairro` LONGTEXT NULL,
    `cep` LONGTEXT NULL,
    `cpf_cnpj` LONGTEXT NULL,
    `data_cadastro` DATE NULL,
    `data_nascimento` DATE NULL,
    `datahora_acao` DATETIME NULL,
    `email` LONGTEXT NULL,
    `emissao` LONGTEXT NULL,
    `endereco` LONGTEXT NULL,
    `estado_civil` LONGTEXT NULL,
    `id_cidade` INT NULL,
    `id_empresa` INT NULL,
    `id_estado` INT NULL,
    `id_fvc` INT NULL,
    `id_pais` INT NULL,
    `id_usuario_acao` INT NULL,
    `id_vendedor` INT NULL,
    `ie_indicador` LONGTEXT NULL,
    `ie` LONGTEXT NULL,
    `im` LONGTEXT NULL,
    `limite_credito` DOUBLE NULL,
    `nome_mae` LONGTEXT NULL,
    `nome_pai` LONGTEXT NULL,
    `nome` LONGTEXT NULL,
    `numero` LONGTEXT NULL,
    `obs` LONGTEXT NULL,
    `orgao` LONGTEXT NULL,
    `razao_social` LONGTEXT NULL,
    `referencia` LONGTEXT NULL,
    `rg` LONGTEXT NULL,
    `schemadb` LONGTEXT NULL,
    `sexo` LONGTEXT NULL,
    `status` LONGTEXT NULL,
    `telefone_2` LONGTEXT NULL,
    `telefone_3` LONGTEXT NULL,
    `telefone` LONGTEXT NULL,
    `tipo` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `forcavendaconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_empresa` INT NULL,
    `id_forcavendatoken` INT NULL,
    `preco_tabelapadrao` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `forcavendatoken` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `token` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `forcavendapedido` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `acrescimo` DOUBLE NULL,
    `datahora_acao` DATETIME NULL,
    `datahora` DATETIME NULL,
    `desconto` DOUBLE NULL,
    `historico` LONGTEXT NULL,
    `id_cliente` INT NULL,
    `id_empresa` INT NULL,
    `id_fv` INT NULL,
    `id_usuario_acao` INT NULL,
    `id_usuario` INT NULL,
    `observacao` LONGTEXT NULL,
    `schemadb` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    `subtotal` DOUBLE NULL,
    `total` DOUBLE NULL,
    `valor_acrescimo_renmefen` DOUBLE NULL,
    `valor_acrescimo` DOUBLE NULL,
    `valor_desconto_renmefen` DOUBLE NULL,
    `valor_desconto` DOUBLE NULL,
    `versaoApp` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `forcavendapedidodet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `acrescimo_renmefen` DOUBLE NULL,
    `acrescimo` DOUBLE NULL,
    `desconto_plano_pagamento` DOUBLE NULL,
    `desconto` DOUBLE NULL,
    `historico` LONGTEXT NULL,
    `id_forcavendapedido` INT NULL,
    `id_produto` INT NULL,
    `id_usuario` INT NULL,
    `item` VARCHAR(255) NULL,
    `observacao` LONGTEXT NULL,
    `preco` DOUBLE NULL,
    `quantidade_embalagem` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `status` VARCHAR(255) NULL,
    `subtotal` DOUBLE NULL,
    `total` DOUBLE NULL,
    `valor_acrescimo_renmeFen` DOUBLE NULL,
    `valor_acrescimo` DOUBLE NULL,
    `valor_desconto_renmefen` DOUBLE NULL,
    `valor_desconto` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `forcavendapedidorec` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `acrescimo` DOUBLE NULL,
    `data_vencimento` DATE NULL,
    `desconto` DOUBLE NULL,
    `dias` VARCHAR(255) NULL,
    `id_forcavendapedido` INT NULL,
    `id_pagamento` INT NULL,
    `id_renmefen` INT NULL,
    `parcela` VARCHAR(255) NULL,
    `subtotal` DOUBLE NULL,
    `total` DOUBLE NULL,
    `valorAcrescimo` DOUBLE NULL,
    `valorDesconto` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `fornecedor` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `bairro` VARCHAR(255) NULL,
    `cep` VARCHAR(255) NULL,
    `cnpj_cpf` VARCHAR(255) NULL,
    `email_site` VARCHAR(255) NULL,
    `endereco` VARCHAR(255) NULL,
    `fax` VARCHAR(255) NULL,
    `fone` VARCHAR(255) NULL,
    `id_cidade` INT NULL,
    `id_empresa` INT NULL,
    `id_estado` INT NULL,
    `id_planocontas` INT NULL,
    `ie` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `numero` VARCHAR(255) NULL,
    `obs` LONGTEXT NULL,
    `razao_social` VARCHAR(255) NULL,
    `tipo_fornecedor` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `fpop` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `bitshop_arquivo` VARCHAR(255) NULL,
    `codigo_coo` VARCHAR(255) NULL,
    `codigo_datasus` VARCHAR(255) NULL,
    `codigo_datasuscom` VARCHAR(255) NULL,
    `codigo_datasusest` VARCHAR(255) NULL,
    `codigo_retorno` LONGTEXT NULL,
    `codigo_retornocom` LONGTEXT NULL,
    `codigo_retornoest` LONGTEXT NULL,
    `codigo_solicitacao` VARCHAR(255) NULL,
    `cpf_paciente` VARCHAR(255) NULL,
    `cpf_pacientecom` VARCHAR(255) NULL,
    `crmrms_medico` VARCHAR(255) NULL,
    `cupom_vinculado` VARCHAR(255) NULL,
    `data_precricao` DATE NULL,
    `datahora_confirmacao` DATETIME NULL,
    `datahora_estorno` DATETIME NULL,
    `datahora_preautorizacao` DATETIME NULL,
    `id_empresa` INT NULL,
    `id_pacientepbm` INT NULL,
    `id_usuario` INT NULL,
    `id_usuarioestorno` INT NULL,
    `id_venda` INT NULL,
    `id_vendedor` INT NULL,
    `msg_retorno` LONGTEXT NULL,
    `msg_retornocom` LONGTEXT NULL,
    `msg_retornoest` LONGTEXT NULL,
    `nome_paciente` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    `tipo_medico` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `total_ms` DOUBLE NULL,
    `total_paciente` DOUBLE NULL,
    `total_venda` DOUBLE NULL,
    `uf_medico` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `fpopconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ambiente` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `id_pagamento` INT NULL,
    `login` VARCHAR(255) NULL,
    `senha` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `fpopdet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo_barras` VARCHAR(255) NULL,
    `codigo_barrascom` VARCHAR(255) NULL,
    `codigo_barrasest` VARCHAR(255) NULL,
    `codigo_retorno` LONGTEXT NULL,
    `codigo_retornocon` LONGTEXT NULL,
    `codigo_retornoest` LONGTEXT NULL,
    `id_fpop` INT NULL,
    `id_produto` INT NULL,
    `msg_retorno` LONGTEXT NULL,
    `msg_retornocon` LONGTEXT NULL,
    `msg_retornoest` LONGTEXT NULL,
    `preco_venda` DOUBLE NULL,
    `qtd_autorizada` DOUBLE NULL,
    `qtd_cx` DOUBLE NULL,
    `qtd_cxautorizada` DOUBLE NULL,
    `qtd_diaria` DOUBLE NULL,
    `qtd_solicitada` DOUBLE NULL,
    `valor_ms` DOUBLE NULL,
    `valor_paciente` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `funcao` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `funcao` VARCHAR(255) NULL,
    `permissoes` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `gourmet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `apelido` VARCHAR(255) NULL,
    `datahora_abertura` DATETIME NULL,
    `datahora_fechamento` DATETIME NULL,
    `datahora_ultimopedido` DATETIME NULL,
    `id_empresa` INT NULL,
    `id_melvirix` INT NULL,
    `id_usuario` INT NULL,
    `num_pessoas` DOUBLE NULL,
    `obs` LONGTEXT NULL,
    `status` VARCHAR(255) NULL,
    `subtotal` DOUBLE NULL,
    `total_cover` DOUBLE NULL,
    `total_gorjeta` DOUBLE NULL,
    `total` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `gourmetdet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_horaex` DATETIME NULL,
    `id_gourmet` INT NULL,
    `id_gourmetpedido` INT NULL,
    `id_produto` INT NULL,
    `id_usuarioex` INT NULL,
    `impresso` VARCHAR(255) NULL,
    `item` VARCHAR(255) NULL,
    `numero_pedido` INT NOT NULL DEFAULT 0,
    `obs` LONGTEXT NULL,
    `obsex` LONGTEXT NULL,
    `preco` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `status` VARCHAR(255) NULL,
    `subtotal` DOUBLE NULL,
    `total` DOUBLE NULL,
    `valor_cover` DOUBLE NOT NULL DEFAULT 0,
    `valor_desconto` DOUBLE NULL,
    `valor_gorjeta` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `gourmetpedido` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `id_usuario` INT NULL,
    `obs` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `grupoimpressao` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_impressora` INT NULL,
    `id_produto` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `grupotributacaocclasstrib` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `cbs_aliquota` DOUBLE NULL,
    `cbs_aliquotaadremmono` DOUBLE NULL,
    `cbs_aliquotaadremmonoret` DOUBLE NULL,
    `cbs_aliquotadiferimento` DOUBLE NULL,
    `cbs_amparolegal` VARCHAR(255) NULL,
    `cbs_reducao_aliquota` DOUBLE NULL,
    `cbs_reducao_bc` DOUBLE NULL,
    `cclasstrib` VARCHAR(255) NULL,
    `ibs_aliquotaadremmono` DOUBLE NULL,
    `ibs_aliquotaadremmonoret` DOUBLE NULL,
    `ibs_aliquotadiferimento` DOUBLE NULL,
    `ibs_aliquotamun` DOUBLE NULL,
    `ibs_aliquotauf` DOUBLE NULL,
    `ibs_amparolegal` VARCHAR(255) NULL,
    `ibs_reducao_aliquota` DOUBLE NULL,
    `id_cclasstrib` INT NULL,
    `id_cclasstribanexo` INT NULL,
    `id_cclasstribcst` INT NULL,
    `id_ixvino` INT NULL,
    `id_ncm` INT NULL,
    `id_sytebex` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `imendesalterados` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo` VARCHAR(255) NULL,
    `codigointerno` VARCHAR(255) NULL,
    `dtrev` DATE NULL,
    `dtultcons` DATE NULL,
    `id_empresa` INT NULL,
    `id_produto` INT NULL,
    `processado` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `imendescabecalho` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `aces_expirar` VARCHAR(255) NULL,
    `aces_primeiro` VARCHAR(255) NULL,
    `amb` VARCHAR(255) NULL,
    `ano` VARCHAR(255) NULL,
    `cnae` VARCHAR(255) NULL,
    `cnpj` VARCHAR(255) NULL,
    `codfaixa` VARCHAR(255) NULL,
    `crt` VARCHAR(255) NULL,
    `dia` VARCHAR(255) NULL,
    `dthr` DATETIME NULL,
    `id_empresa` INT NULL,
    `mensagem` LONGTEXT NULL,
    `mes` VARCHAR(255) NULL,
    `prodenv` VARCHAR(255) NULL,
    `prodret` VARCHAR(255) NULL,
    `regimeespecial` VARCHAR(255) NULL,
    `transacao` VARCHAR(255) NULL,
    `versao` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `imendesconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `amb` VARCHAR(255) NULL,
    `ativo` VARCHAR(255) NULL,
    `cod_faixa` VARCHAR(255) NULL,
    `contribuinte_perfil` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `pode_sanear_ipi` VARCHAR(255) NULL,
    `quantidade_produto_consulta` INT NULL,
    `regime_especial` VARCHAR(255) NULL,
    `token_codigo` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `imendesgrupo` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cbs_aliquota` DOUBLE NULL,
    `cbs_amplegal` VARCHAR(255) NULL,
    `cbs_cclasstrib` VARCHAR(255) NULL,
    `cbs_cst` VARCHAR(255) NULL,
    `cbs_descrcclasstrib` VARCHAR(255) NULL,
    `cbs_descrcst` VARCHAR(255) NULL,
    `cbs_dtvigfin` VARCHAR(255) NULL,
    `cbs_dtvigini` VARCHAR(255) NULL,
    `cbs_reducao` DOUBLE NULL,
    `cbs_reducaobccbs` DOUBLE NULL,
    `cest` VARCHAR(255) NULL,
    `codanp` VARCHAR(255) NULL,
    `codigo` VARCHAR(255) NULL,
    `ipi_aliqipi` DOUBLE NULL,
    `ipi_codenq` VARCHAR(255) NULL,
    `ipi_cstent` VARCHAR(255) NULL,
    `ipi_cstsai` VARCHAR(255) NULL,
    `ipi_ex` VARCHAR(255) NULL,
    `lista` VARCHAR(255) NULL,
    `ncm` VARCHAR(255) NULL,
    `piscofins_aliqcofins` DOUBLE NULL,
    `piscofins_aliqpis` DOUBLE NULL,
    `piscofins_cstent` VARCHAR(255) NULL,
    `piscofins_cstsai` VARCHAR(255) NULL,
    `piscofins_dtvigfin` VARCHAR(255) NULL,
    `piscofins_dtvigini` VARCHAR(255) NULL,
    `piscofins_nri` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `imendeshistorico` (
    `amb` VARCHAR(255) NULL,
    `cnpj` VARCHAR(255) NULL,
    `dthr` DATETIME NULL,
    `id_empresa` INT NULL,
    `mensagem` LONGTEXT NULL,
    `prodenv` VARCHAR(255) NULL,
    `prodret` VARCHAR(255) NULL,
    `transacao` VARCHAR(255) NULL
) ENGINE=InnoDB;

CREATE TABLE `imendespendentes` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo_produto` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `id_produto` INT NULL,
    `processado` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `imendesproduto` (
    `codigo_produto` VARCHAR(255) NULL,
    `id_imendescabecalho` INT NULL,
    `id_imendesgrupo` INT NULL,
    `id_imendesregra` INT NULL,
    `id_produto` INT NULL
) ENGINE=InnoDB;

CREATE TABLE `imendesprodutoenviado` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo_produto` VARCHAR(255) NULL,
    `id_imendescabecalho` INT NULL,
    `id_produto` INT NULL,
    `tipo_codigo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `imendesprodutopendente` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo_barras` VARCHAR(255) NULL,
    `codigo_produto` VARCHAR(255) NULL,
    `id_imendescabecalho` INT NULL,
    `id_produto` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `imendesregra` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `adremicms` DOUBLE NULL,
    `aliqicms` DOUBLE NULL,
    `aliqicmsst` DOUBLE NULL,
    `amplegal` VARCHAR(255) NULL,
    `antecipado` VARCHAR(255) NULL,
    `cest` VARCHAR(255) NULL,
    `cfopcompra` VARCHAR(255) NULL,
    `cfopvenda` VARCHAR(255) NULL,
    `codbenef` VARCHAR(255) NULL,
    `codigo` VARCHAR(255) NULL,
    `csosn` VARCHAR(255) NULL,
    `cst` VARCHAR(255) NULL,
    `desonerado` VARCHAR(255) NULL,
    `dtvigfin` DATE NULL,
    `dtvigini` DATE NULL,
    `estd_finalidade` VARCHAR(255) NULL,
    `excecao` VARCHAR(255) NULL,
    `fcp` DOUBLE NULL,
    `ibs_amplegal` VARCHAR(255) NULL,
    `ibs_cclasstrib` VARCHAR(255) NULL,
    `ibs_cst` VARCHAR(255) NULL,
    `ibs_descrcclasstrib` VARCHAR(255) NULL,
    `ibs_descrcst` VARCHAR(255) NULL,
    `ibs_dtvigfin` VARCHAR(255) NULL,
    `ibs_dtvigini` VARCHAR(255) NULL,
    `ibs_ibsmun` DOUBLE NULL,
    `ibs_ibsuf` DOUBLE NULL,
    `ibs_reducaoaliqibs` DOUBLE NULL,
    `icmsdeson` DOUBLE NULL,
    `indicdeduzdesonerado` VARCHAR(255) NULL,
    `iva` DOUBLE NULL,
    `motivodesoneracao` LONGTEXT NULL,
    `pdifer` DOUBLE NULL,
    `percisencao` DOUBLE NULL,
    `picmsefet` DOUBLE NULL,
    `picmspdv` DOUBLE NULL,
    `predbcefet` DOUBLE NULL,
    `reducaobcicms` DOUBLE NULL,
    `reducaobcicmsst` DOUBLE NULL,
    `simbpdv` VARCHAR(255) NULL,
    `uf` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `impressora` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `descricao` VARCHAR(255) NULL,
    `modelo` VARCHAR(255) NULL,
    `porta` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `integrador` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `intermediador_cnpj` VARCHAR(255) NULL,
    `intermediador_id` VARCHAR(255) NULL,
    `intermediador_nome` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `inventarioestoque` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `datahora_ex` DATETIME NULL,
    `datahora_finalizado` DATETIME NULL,
    `id_empresa` INT NULL,
    `id_localestoque` INT NULL,
    `id_usuario` INT NULL,
    `id_usuarioex` INT NULL,
    `nome` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `inventarioestoquedet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `contagem1` DOUBLE NULL,
    `contagem2` DOUBLE NULL,
    `contagem3` DOUBLE NULL,
    `contagem_atual` DOUBLE NULL,
    `datahora_contagem1` DATETIME NULL,
    `datahora_contagem2` DATETIME NULL,
    `datahora_contagem3` DATETIME NULL,
    `diferenca` DOUBLE NULL,
    `estoque_atual` DOUBLE NULL,
    `id_inventarioestoque` INT NULL,
    `id_lote` INT NULL,
    `id_produto` INT NULL,
    `id_sytebex` INT NULL,
    `id_usuario_contagem1` INT NULL,
    `id_usuario_contagem2` INT NULL,
    `id_usuario_contagem3` INT NULL,
    `inventariado` VARCHAR(255) NULL,
    `montado` VARCHAR(255) NULL,
    `preco_custo` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `ixvino` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `cofins_nri` VARCHAR(255) NULL,
    `cofins_saida_aliquota` DOUBLE NULL,
    `cofins_saida` VARCHAR(255) NULL,
    `datahora_alteracao` DATETIME NULL,
    `genero` VARCHAR(255) NULL,
    `icms_codigo_beneficio_fiscal` VARCHAR(255) NULL,
    `icms_desonerado_aliquota` DOUBLE NULL,
    `icms_difererimento_aliquota` DOUBLE NULL,
    `icms_efetivo_aliquota_red_base_calc` DOUBLE NULL,
    `icms_efetivo_aliquota` DOUBLE NULL,
    `icms_fcp_aliquota` DOUBLE NULL,
    `icms_indic_deduz_desonerado` VARCHAR(255) NULL,
    `icms_isencao_aliquota` DOUBLE NULL,
    `icms_iva` DOUBLE NULL,
    `icms_motivo_desonerado` LONGTEXT NULL,
    `icms_observacao_fiscal` LONGTEXT NULL,
    `icms_pode_desonerado` VARCHAR(255) NULL,
    `icms_saida_aliquota_red_base_calc` DOUBLE NULL,
    `icms_saida_aliquota` DOUBLE NULL,
    `icms_st_aliq_fcp` DOUBLE NULL,
    `icms_st_aliquota` DOUBLE NULL,
    `icms_st_red_base_calc_aliquota` DOUBLE NULL,
    `id_cest` INT NULL,
    `id_cfop` INT NULL,
    `id_cst` INT NULL,
    `id_estado` INT NULL,
    `id_ncm` INT NULL,
    `ipi_aliquota` DOUBLE NULL,
    `ipi_codigo_enquadramento` VARCHAR(255) NULL,
    `ipi_cst` VARCHAR(255) NULL,
    `ipi_ex` VARCHAR(255) NULL,
    `ncm` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `origem` VARCHAR(255) NULL,
    `pis_nri` VARCHAR(255) NULL,
    `pis_saida_aliquota` DOUBLE NULL,
    `pis_saida` VARCHAR(255) NULL,
    `preco_cmv` DOUBLE NULL,
    `uf` VARCHAR(255) NULL,
    `zaltano_codigo_grupo` VARCHAR(255) NULL,
    `zaltano_codigo_regra` VARCHAR(255) NULL,
    `zaltano_datahora_alteracao` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `lansalix` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `lc_sistemas_mapa_tabela` (
    `coluna` VARCHAR(255) NULL,
    `tabela` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `valor_padrao` DOUBLE NULL,
    `versao` VARCHAR(255) NULL
) ENGINE=InnoDB;

CREATE TABLE `lcpayconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `accountid` VARCHAR(255) NULL,
    `ambiente` VARCHAR(255) NULL,
    `ativo` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `token_codigo` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `lcpaypagamento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `estorno_endtoendid` LONGTEXT NULL,
    `estorno_origindeposittransaction_total_amount` DOUBLE NOT NULL DEFAULT 0,
    `estorno_origindeposittransaction_transactiondate` LONGTEXT NULL,
    `estorno_origindeposittransaction_transactionid` LONGTEXT NULL,
    `estorno_origininstantpaymenttransaction_endtoendid` LONGTEXT NULL,
    `estorno_recipient_account_account` LONGTEXT NULL,
    `estorno_recipient_account_branch` LONGTEXT NULL,
    `estorno_recipient_name` LONGTEXT NULL,
    `estorno_recipient_psp_id` LONGTEXT NULL,
    `estorno_recipient_psp_name` LONGTEXT NULL,
    `estorno_recipient_taxidentifier_taxid` LONGTEXT NULL,
    `estorno_recipient_taxidentifier_taxidmasked` LONGTEXT NULL,
    `estorno_sender_account_account` LONGTEXT NULL,
    `estorno_sender_account_branch` LONGTEXT NULL,
    `estorno_sender_name` LONGTEXT NULL,
    `estorno_sender_psp_id` LONGTEXT NULL,
    `estorno_sender_psp_name` LONGTEXT NULL,
    `estorno_sender_taxidentifier_taxid` LONGTEXT NULL,
    `estorno_sender_taxidentifier_taxidmasked` LONGTEXT NULL,
    `estorno_total_amount` DOUBLE NOT NULL DEFAULT 0,
    `estorno_transaction_date` LONGTEXT NULL,
    `estorno_transaction_status` LONGTEXT NULL,
    `estorno_transaction_type` LONGTEXT NULL,
    `estorno_transactionid_estorno` LONGTEXT NULL,
    `estorno_transactionid` LONGTEXT NULL,
    `id_caixa` INT NULL,
    `id_empresa` INT NULL,
    `intencao_externalidentifier` LONGTEXT NULL,
    `intencao_financialstatement_status` LONGTEXT NULL,
    `intencao_instantpayment_dynamicqrcode_type` LONGTEXT NULL,
    `intencao_instantpayment_reference` LONGTEXT NULL,
    `intencao_instantpayment_text_content` LONGTEXT NULL,
    `intencao_paidamount` DOUBLE NULL,
    `intencao_totalamount` DOUBLE NULL,
    `intencao_transaction_date` LONGTEXT NULL,
    `intencao_transaction_type` LONGTEXT NULL,
    `intencao_transactionid` LONGTEXT NULL,
    `status_account_holderid` LONGTEXT NULL,
    `status_account_id` LONGTEXT NULL,
    `status_endtoendid` LONGTEXT NULL,
    `status_legacy_reconciliation_identifier` LONGTEXT NULL,
    `status_paid_amount` DOUBLE NOT NULL DEFAULT 0,
    `status_paymentreceived_endtoendid` LONGTEXT NULL,
    `status_paymentreceived_legacytransactionid` LONGTEXT NULL,
    `status_paymentreceived_received_amount` DOUBLE NOT NULL DEFAULT 0,
    `status_paymentreceived_transaction_timestamp` LONGTEXT NULL,
    `status_recipient_account_account` LONGTEXT NULL,
    `status_recipient_account_branch` LONGTEXT NULL,
    `status_recipient_name` LONGTEXT NULL,
    `status_recipient_psp_id` LONGTEXT NULL,
    `status_recipient_psp_name` LONGTEXT NULL,
    `status_recipient_taxidentifier_taxid` LONGTEXT NULL,
    `status_recipient_taxidentifier_taxidmasked` LONGTEXT NULL,
    `status_sender_account_account` LONGTEXT NULL,
    `status_sender_account_branch` LONGTEXT NULL,
    `status_sender_name` LONGTEXT NULL,
    `status_sender_psp_id` LONGTEXT NULL,
    `status_sender_psp_name` LONGTEXT NULL,
    `status_sender_taxidentifier_taxid` LONGTEXT NULL,
    `status_sender_taxidentifier_taxidmasked` LONGTEXT NULL,
    `status_total_amount` DOUBLE NOT NULL DEFAULT 0,
    `status_transaction_date` LONGTEXT NULL,
    `status_transaction_status` LONGTEXT NULL,
    `status_transaction_type` LONGTEXT NULL,
    `status_transactionid` LONGTEXT NULL,
    `status` LONGTEXT NULL,
    `tipo_transacao` LONGTEXT NULL,
    `token_pdv` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `localestoque` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `nome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `lorlanexcompradormedicamento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `nomeComprador` LONGTEXT NULL,
    `tipoDocumento` LONGTEXT NULL,
    `numeroDocumento` LONGTEXT NULL,
    `orgaoExpedidor` LONGTEXT NULL,
    `UFEmissaoDocumento` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `lorlanexpacientemedicamento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cid` VARCHAR(255) NULL,
    `id_cliente` INT NOT NULL DEFAULT 0,
    `idade` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `sexo` VARCHAR(255) NULL,
    `unidadeIdade` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `lorlanexprescritormedicamento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `nomePrescritor` LONGTEXT NULL,
    `numeroRegistroProfissional` LONGTEXT NULL,
    `conselhoProfissional` LONGTEXT NULL,
    `UFConselho` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `lote` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `nome` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `id_localestoque` INT NULL,
    `id_produto` INT NULL,
    `data_fabricacao` LONGTEXT NULL,
    `data_validade` LONGTEXT NULL,
    `tipo` LONGTEXT NULL,
    `saldo` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `lotedet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_lote` INT NULL,
    `id_usuario` INT NULL,
    `data_hora` LONGTEXT NULL,
    `tipo` LONGTEXT NULL,
    `motivo` LONGTEXT NULL,
    `quantidade` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mde` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `dados_dhResp` DATETIME NULL,
    `dados_maxNsu` VARCHAR(255) NULL,
    `dados_numeroNfe` VARCHAR(255) NULL,
    `dados_status` VARCHAR(255) NULL,
    `dados_ultNsu` VARCHAR(255) NULL,
    `emitente_chNFe` VARCHAR(255) NULL,
    `emitente_cnpj_cpf` VARCHAR(255) NULL,
    `emitente_cSitNfe` VARCHAR(255) NULL,
    `emitente_dhEmi` DATETIME NULL,
    `emitente_dhRecbto` DATETIME NULL,
    `emitente_digVal` VARCHAR(255) NULL,
    `emitente_ie` VARCHAR(255) NULL,
    `emitente_nome` VARCHAR(255) NULL,
    `emitente_nProt` VARCHAR(255) NULL,
    `emitente_tpEmi` VARCHAR(255) NULL,
    `emitente_vNf` DOUBLE NULL,
    `evento_cEmissao` VARCHAR(255) NULL,
    `evento_cOperacao` VARCHAR(255) NULL,
    `evento_dOperacao` VARCHAR(255) NULL,
    `evento_dXml` LONGTEXT NULL,
    `evento_oNaoRealizada` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdeconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ambiente` VARCHAR(255) NULL,
    `cert_descricao` VARCHAR(255) NULL,
    `cert_senha` VARCHAR(255) NULL,
    `cert_tipo` VARCHAR(255) NULL,
    `codigouf` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdeevento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `chNFe` VARCHAR(255) NULL,
    `cStat` VARCHAR(255) NULL,
    `data_hora` DATETIME NULL,
    `dhRegEvento` DATETIME NULL,
    `id_mde` INT NULL,
    `nProt` VARCHAR(255) NULL,
    `nSeqEvento` VARCHAR(255) NULL,
    `tpEvento` VARCHAR(255) NULL,
    `xEvento` VARCHAR(255) NULL,
    `xMotivo` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdensu` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cStat` VARCHAR(255) NULL,
    `dhResp` DATETIME NULL,
    `id_empresa` INT NULL,
    `maxNSU` VARCHAR(255) NULL,
    `quantidade` VARCHAR(255) NULL,
    `ultNSU` VARCHAR(255) NULL,
    `xMotivo` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdexml` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_mde` INT NULL,
    `xml` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfe` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `antt_rntrc` LONGTEXT NULL,
    `aut_datahora` DATETIME NULL,
    `aut_digVal` LONGTEXT NULL,
    `aut_motivo` LONGTEXT NULL,
    `aut_protocolo` LONGTEXT NULL,
    `aut_status` LONGTEXT NULL,
    `can_datahora` DATETIME NULL,
    `can_justificativa` LONGTEXT NULL,
    `can_motivo` LONGTEXT NULL,
    `can_protocolo` LONGTEXT NULL,
    `can_status` LONGTEXT NULL,
    `enc_cMun` LONGTEXT NULL,
    `enc_cUf` LONGTEXT NULL,
    `enc_datahora` DATETIME NULL,
    `enc_motivo` LONGTEXT NULL,
    `enc_protocolo` LONGTEXT NULL,
    `enc_status` LONGTEXT NULL,
    `id_empresa` INT NULL,
    `id_estadofim` INT NULL,
    `id_estadoini` INT NULL,
    `ide_chaveAcesso` LONGTEXT NULL,
    `ide_dhEmi` DATETIME NULL,
    `ide_dhIniViagem` DATETIME NULL,
    `ide_indcarregaposterior` LONGTEXT NULL,
    `ide_nMdf` LONGTEXT NULL,
    `ide_serie` LONGTEXT NULL,
    `ide_situacao` LONGTEXT NULL,
    `ide_status` LONGTEXT NULL,
    `ide_tpAmb` LONGTEXT NULL,
    `ide_tpEmis` LONGTEXT NULL,
    `ide_tpEmit` LONGTEXT NULL,
    `ide_tpTransp` LONGTEXT NULL,
    `ide_UfFim` LONGTEXT NULL,
    `ide_UfIni` LONGTEXT NULL,
    `infAdFisco` LONGTEXT NULL,
    `infCpl` LONGTEXT NULL,
    `prodpred_cean` LONGTEXT NULL,
    `prodpred_cepcarregamento` LONGTEXT NULL,
    `prodpred_cepdescarregamento` LONGTEXT NULL,
    `prodpred_ncm` LONGTEXT NULL,
    `prodpred_tpcarga` LONGTEXT NULL,
    `prodpred_xprod` LONGTEXT NULL,
    `totais_cUnid` LONGTEXT NULL,
    `totais_qCarga` DOUBLE NULL,
    `totais_qCte` LONGTEXT NULL,
    `totais_qMdfe` LONGTEXT NULL,
    `totais_qNfe` LONGTEXT NULL,
    `totais_vCarga` DOUBLE NULL,
    `veicTracao_capKg` LONGTEXT NULL,
    `veicTracao_capM3` LONGTEXT NULL,
    `veicTracao_cInt` LONGTEXT NULL,
    `veicTracao_placa` LONGTEXT NULL,
    `veicTracao_renavam` LONGTEXT NULL,
    `veicTracao_tara` LONGTEXT NULL,
    `veicTracao_tpCar` LONGTEXT NULL,
    `veicTracao_tpRod` LONGTEXT NULL,
    `veicTracao_uf` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfecondutor` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `CPF` VARCHAR(255) NULL,
    `id_mdfe` INT NULL,
    `xNome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfeconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ambiente` VARCHAR(255) NULL,
    `cert_descricao` VARCHAR(255) NULL,
    `cert_protocolo` VARCHAR(255) NULL,
    `cert_senha` VARCHAR(255) NULL,
    `cert_tipo` VARCHAR(255) NULL,
    `cod_uf` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfecontratante` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `documento` VARCHAR(255) NULL,
    `id_mdfe` INT NULL,
    `nome` VARCHAR(255) NULL,
    `tipodocumento` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfeevento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `chmdfe` VARCHAR(255) NULL,
    `cstat` VARCHAR(255) NULL,
    `dhregevento` DATETIME NULL,
    `evIncCondutorMDFe_cpf` VARCHAR(255) NULL,
    `evIncCondutorMDFe_xnome` VARCHAR(255) NULL,
    `evIncDFeMDFe_chnfecte` VARCHAR(255) NULL,
    `evIncDFeMDFe_cmuncarrega` VARCHAR(255) NULL,
    `evIncDFeMDFe_cmundescarga` VARCHAR(255) NULL,
    `evIncDFeMDFe_nprot` VARCHAR(255) NULL,
    `evIncDFeMDFe_xmuncarrega` VARCHAR(255) NULL,
    `evIncDFeMDFe_xmundescarga` VARCHAR(255) NULL,
    `id_mdfe` INT NULL,
    `nprot` VARCHAR(255) NULL,
    `nseqevento` VARCHAR(255) NULL,
    `tpevento` VARCHAR(255) NULL,
    `xevento` VARCHAR(255) NULL,
    `xmotivo` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfemuncarrega` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cMunCarrega` VARCHAR(255) NULL,
    `id_cidade` INT NULL,
    `id_mdfe` INT NULL,
    `xMunCarrega` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfemundescarga` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cMunDescarga` VARCHAR(255) NULL,
    `id_cidade` INT NULL,
    `id_mdfe` INT NULL,
    `xMunDescarga` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfenfecte` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `chNFeCTe` VARCHAR(255) NULL,
    `id_mdfe` INT NULL,
    `id_MdfeMunDescarga` INT NULL,
    `modelo` VARCHAR(255) NULL,
    `SegCodBarra` VARCHAR(255) NULL,
    `xMunDescarga` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfepag` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `banc_cnpjipef` VARCHAR(255) NULL,
    `banc_codagencia` VARCHAR(255) NULL,
    `banc_codbanco` VARCHAR(255) NULL,
    `banc_pix` VARCHAR(255) NULL,
    `cnpj_cpf` VARCHAR(255) NULL,
    `id_mdfe` INT NULL,
    `indaltodesemp` VARCHAR(255) NULL,
    `indantecipaadiant` VARCHAR(255) NULL,
    `indpag` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `tpantecip` VARCHAR(255) NULL,
    `vadiant` DOUBLE NULL,
    `vcontrato` DOUBLE NULL,
    `xnome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfepagcomp` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_mdfe` INT NULL,
    `id_mdfepag` INT NULL,
    `tpcomp` VARCHAR(255) NULL,
    `vcomp` DOUBLE NULL,
    `xcomp` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfepagprazo` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `dvenc` VARCHAR(255) NULL,
    `id_mdfe` INT NULL,
    `id_mdfepag` INT NULL,
    `nparcela` VARCHAR(255) NULL,
    `vparcela` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfeseg` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cnpjSeg` VARCHAR(255) NULL,
    `documentoRespSeg` VARCHAR(255) NULL,
    `id_mdfe` INT NULL,
    `ide_respSeg` VARCHAR(255) NULL,
    `nApolice` VARCHAR(255) NULL,
    `nAverbacao` VARCHAR(255) NULL,
    `tipodocumento` VARCHAR(255) NULL,
    `xSeg` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfeufpercuso` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_estado` INT NULL,
    `id_mdfe` INT NULL,
    `UFPer` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfeveicreboque` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `capkg` DOUBLE NULL,
    `capm3` DOUBLE NULL,
    `cint` VARCHAR(255) NULL,
    `id_mdfe` INT NULL,
    `placa` VARCHAR(255) NULL,
    `prop_cnpjcpf` VARCHAR(255) NULL,
    `prop_ie` VARCHAR(255) NULL,
    `prop_rntrc` VARCHAR(255) NULL,
    `prop_tpprop` VARCHAR(255) NULL,
    `prop_uf` VARCHAR(255) NULL,
    `prop_xnome` VARCHAR(255) NULL,
    `renavam` VARCHAR(255) NULL,
    `tara` DOUBLE NULL,
    `tpcar` VARCHAR(255) NULL,
    `uf` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mdfexml` (
    `id_mdfe` INT NULL,
    `xml` LONGTEXT NULL
) ENGINE=InnoDB;

CREATE TABLE `melvirix` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `capacidade` VARCHAR(255) NULL,
    `motivo` LONGTEXT NULL,
    `nome` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mppointconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `token_codigo` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mppointpagamento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `estorno_amount_refunded_to_payer` DOUBLE NOT NULL DEFAULT 0,
    `estorno_date_created` LONGTEXT NULL,
    `estorno_status` LONGTEXT NULL,
    `id_empresa` INT NULL,
    `intencao_amount` DOUBLE NULL,
    `intencao_description` LONGTEXT NULL,
    `intencao_external_reference` LONGTEXT NULL,
    `intencao_id` LONGTEXT NULL,
    `intencao_payment_id` LONGTEXT NULL,
    `intencao_payment_installments_cost` LONGTEXT NULL,
    `intencao_payment_installments` INT NULL,
    `intencao_payment_mode` LONGTEXT NULL,
    `intencao_payment_type` LONGTEXT NULL,
    `intencao_status` LONGTEXT NULL,
    `status_pagamento_amounts_collector_net_received` DOUBLE NOT NULL DEFAULT 0,
    `status_pagamento_amounts_collector_transaction` DOUBLE NOT NULL DEFAULT 0,
    `status_pagamento_authorization_code` LONGTEXT NULL,
    `status_pagamento_date_approved` LONGTEXT NULL,
    `status_pagamento_date_created` LONGTEXT NULL,
    `status_pagamento_date_last_updated` LONGTEXT NULL,
    `status_pagamento_fee_details_amount` DOUBLE NOT NULL DEFAULT 0,
    `status_pagamento_id` LONGTEXT NULL,
    `status_pagamento_issuer_id` LONGTEXT NULL,
    `status_pagamento_payment_id` LONGTEXT NULL,
    `status_pagamento_payment_method_id` LONGTEXT NULL,
    `status_pagamento_payment_type_id` LONGTEXT NULL,
    `status_pagamento_point_of_interaction_device_serial_number` LONGTEXT NULL,
    `status_pagamento_point_of_interaction_type` LONGTEXT NULL,
    `status_pagamento_pos_id` LONGTEXT NULL,
    `status_pagamento_status_detail` LONGTEXT NULL,
    `status_pagamento_status` LONGTEXT NULL,
    `status` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `mppointtokenaccess` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `access_token` LONGTEXT NULL,
    `data_emissao` DATE NULL,
    `data_validade` DATE NULL,
    `grant_type` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `refresh_token` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `naturezaoperacaocfop` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_cfopaplicado` INT NULL,
    `id_cfoporigem` INT NULL,
    `id_sytebex` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `ncm` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `aliquota_estadual` DOUBLE NULL,
    `aliquota_internacional` DOUBLE NULL,
    `aliquota_municipal` DOUBLE NULL,
    `aliquota_nacional` DOUBLE NULL,
    `ativo` VARCHAR(255) NULL,
    `chave` LONGTEXT NULL,
    `codigo` VARCHAR(255) NULL,
    `descricao` VARCHAR(255) NULL,
    `ex` VARCHAR(255) NULL,
    `versao` VARCHAR(255) NULL,
    `vigenciafim` VARCHAR(255) NULL,
    `vigenciainicio` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nfce` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `aut_cancdatahora` DATETIME NULL,
    `aut_cancprot` VARCHAR(255) NULL,
    `aut_cancstatus` VARCHAR(255) NULL,
    `aut_canmotivo` LONGTEXT NULL,
    `aut_datahora` DATETIME NULL,
    `aut_digVal` VARCHAR(255) NULL,
    `aut_inutcstatus` VARCHAR(255) NULL,
    `aut_inutdatahora` DATETIME NULL,
    `aut_inutmotivo` LONGTEXT NULL,
    `aut_inutprot` VARCHAR(255) NULL,
    `aut_motivo` LONGTEXT NULL,
    `aut_protocolo` VARCHAR(255) NULL,
    `aut_qrcode` LONGTEXT NULL,
    `aut_status` VARCHAR(255) NULL,
    `cont_datahora` DATETIME NULL,
    `cont_motivo` LONGTEXT NULL,
    `dados_status` VARCHAR(255) NULL,
    `dados_xml` LONGTEXT NULL,
    `dest_cpfcnpj` VARCHAR(255) NULL,
    `dest_xnome` VARCHAR(255) NULL,
    `id_cliente` INT NULL,
    `id_empresa` INT NULL,
    `id_venda` INT NULL,
    `ide_chaNfe` VARCHAR(255) NULL,
    `ide_dhEmi` DATETIME NULL,
    `ide_finNFe` VARCHAR(255) NULL,
    `ide_idDest` VARCHAR(255) NULL,
    `ide_indFinal` VARCHAR(255) NULL,
    `ide_indPag` VARCHAR(255) NULL,
    `ide_indPres` VARCHAR(255) NULL,
    `ide_mod` VARCHAR(255) NULL,
    `ide_natOp` VARCHAR(255) NULL,
    `ide_numero` VARCHAR(255) NULL,
    `ide_serie` VARCHAR(255) NULL,
    `ide_tpamb` VARCHAR(255) NULL,
    `ide_tpEmis` VARCHAR(255) NULL,
    `ide_tpNF` VARCHAR(255) NULL,
    `infAdic_infcpl` LONGTEXT NULL,
    `totais_vbc` DOUBLE NULL,
    `totais_vbcst` DOUBLE NULL,
    `totais_vcofins` DOUBLE NULL,
    `totais_vdesc` DOUBLE NULL,
    `totais_vfcp` DOUBLE NULL,
    `totais_vfcpst` DOUBLE NULL,
    `totais_vfcpstret` DOUBLE NULL,
    `totais_vfrete` DOUBLE NULL,
    `totais_vicms` DOUBLE NULL,
    `totais_vicmsdeson` DOUBLE NULL,
    `totais_vii` DOUBLE NULL,
    `totais_vipi` DOUBLE NULL,
    `totais_vnf` DOUBLE NULL,
    `totais_voutro` DOUBLE NULL,
    `totais_vpis` DOUBLE NULL,
    `totais_vprod` DOUBLE NULL,
    `totais_vseg` DOUBLE NULL,
    `totais_vst` DOUBLE NULL,
    `totais_vTributos` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nfceconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cert_codigouf` VARCHAR(255) NULL,
    `cert_descricao` VARCHAR(255) NULL,
    `cert_senha` VARCHAR(255) NULL,
    `cert_tipo` VARCHAR(255) NULL,
    `danfe_codcsc` VARCHAR(255) NULL,
    `danfe_idtoken` LONGTEXT NULL,
    `danfe_urlconsulta` LONGTEXT NULL,
    `danfe_urlqrcode` LONGTEXT NULL,
    `id_empresa` INT NULL,
    `monitor_ambiente` VARCHAR(255) NULL,
    `monitor_delay` VARCHAR(255) NULL,
    `monitor_justcontingencia` VARCHAR(255) NULL,
    `monitor_modoemissor` VARCHAR(255) NULL,
    `monitor_natureza` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nfceconfigserie` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `id_caixa` INT NULL,
    `id_empresa` INT NULL,
    `numero_inicial` VARCHAR(255) NULL,
    `numero_inicialcontingencia` VARCHAR(255) NULL,
    `serie_contingencia` VARCHAR(255) NULL,
    `serie` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nfcedet` (
    `icms_picms` DOUBLE NULL,
    `icms_vbc` DOUBLE NULL,
    `icms_vicms` DOUBLE NULL,
    `id_nfce` INT NULL,
    `prod_subtotal` DOUBLE NULL
) ENGINE=InnoDB;

CREATE TABLE `nfe` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `dados_dataemissao` VARCHAR(255) NULL,
    `destinatario_idcliente` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `id_transferencia` INT NULL,
    `id_venda` INT NULL,
    `situacao` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    `xml` LONGTEXT NULL,
    `id_saida` INT NULL,
    `id_usuario` INT NULL,
    `id_sytebex` INT NULL,
    `dados_idcfop` INT NULL,
    `trans_idtransportadora` INT NULL,
    `chave_nfe` LONGTEXT NULL,
    `protocolo` LONGTEXT NULL,
    `recibo` LONGTEXT NULL,
    `data_autorizacao` LONGTEXT NULL,
    `ambiente` LONGTEXT NULL,
    `pode_estoque` LONGTEXT NULL,
    `dados_natuope` LONGTEXT NULL,
    `dados_modelo` LONGTEXT NULL,
    `dados_n_nota` LONGTEXT NULL,
    `dados_serie` LONGTEXT NULL,
    `dados_tpnf` LONGTEXT NULL,
    `dados_dhsaient` LONGTEXT NULL,
    `dados_tipopagamento` LONGTEXT NULL,
    `dados_nfereferenciada` LONGTEXT NULL,
    `dados_finalidade` LONGTEXT NULL,
    `dados_destinooperacao` LONGTEXT NULL,
    `dados_conssumidorfinal` LONGTEXT NULL,
    `dados_indicadorpresenca` LONGTEXT NULL,
    `dados_indintermed` LONGTEXT NULL,
    `dados_tpemis` LONGTEXT NULL,
    `dados_tpnfdebito` LONGTEXT NULL,
    `dados_tpnfcredito` LONGTEXT NULL,
    `trans_modfrente` LONGTEXT NULL,
    `trans_placaveiculo` LONGTEXT NULL,
    `trans_ufplaca` LONGTEXT NULL,
    `trans_rntc` LONGTEXT NULL,
    `vol_quantidade` LONGTEXT NULL,
    `vol_especie` LONGTEXT NULL,
    `vol_marca` LONGTEXT NULL,
    `vol_numeracao` LONGTEXT NULL,
    `vol_pesoliquido` DOUBLE NULL,
    `vol_pesobruto` DOUBLE NULL,
    `fat_nfat` LONGTEXT NULL,
    `fat_vorig` DOUBLE NULL,
    `fat_vdesc` DOUBLE NULL,
    `fat_vliq` DOUBLE NULL,
    `exporta_ufsaidapais` LONGTEXT NULL,
    `exporta_xlocexporta` LONGTEXT NULL,
    `exporta_xlocdespacho` LONGTEXT NULL,
    `infintermed_cnpj` LONGTEXT NULL,
    `infintermed_idcadinttran` LONGTEXT NULL,
    `compra_xnemp` LONGTEXT NULL,
    `compra_xped` LONGTEXT NULL,
    `compra_xcont` LONGTEXT NULL,
    `calc_basecalcicms` DOUBLE NULL,
    `calc_valoricms` DOUBLE NULL,
    `calc_valortotalicmsdeson` DOUBLE NULL,
    `calc_vfcpufdest` DOUBLE NULL,
    `calc_vicmsufdest` DOUBLE NULL,
    `calc_vicmsufremet` DOUBLE NULL,
    `calc_vfcp` DOUBLE NULL,
    `calc_basecalcicmsst` DOUBLE NULL,
    `calc_valoricmssubs` DOUBLE NULL,
    `calc_vfcpst` DOUBLE NULL,
    `calc_vfcpstret` DOUBLE NULL,
    `calc_valortotalprod` DOUBLE NULL,
    `calc_valorfrete` DOUBLE NULL,
    `calc_valorseguro` DOUBLE NULL,
    `calc_desconto` DOUBLE NULL,
    `calc_valortotaldois` DOUBLE NULL,
    `calc_valortotalipi` DOUBLE NULL,
    `calc_vipidevol` DOUBLE NULL,
    `calc_valortotalpis` DOUBLE NULL,
    `calc_valortotalcofins` DOUBLE NULL,
    `calc_outrasdespaces` DOUBLE NULL,
    `calc_valortotalnota` DOUBLE NULL,
    `calc_valortotaltrib` DOUBLE NULL,
    `calc_vis` DOUBLE NULL,
    `calc_vbcibscbs` DOUBLE NULL,
    `calc_vibsufdif` DOUBLE NULL,
    `calc_vibsuf` DOUBLE NULL,
    `calc_vibsmundif` DOUBLE NULL,
    `calc_vibsmun` DOUBLE NULL,
    `calc_vibs` DOUBLE NULL,
    `calc_vcbsdif` DOUBLE NULL,
    `calc_vcbs` DOUBLE NULL,
    `calc_vibsmono` DOUBLE NULL,
    `calc_vcbsmono` DOUBLE NULL,
    `calc_vibsmonoret` DOUBLE NULL,
    `calc_vcbsmonoret` DOUBLE NULL,
    `calc_vnftot` DOUBLE NULL,
    `inf_intfisco` LONGTEXT NULL,
    `inf_intcon` LONGTEXT NULL,
    `cancel_datahora` LONGTEXT NULL,
    `cancel_justifica` LONGTEXT NULL,
    `cancel_status` LONGTEXT NULL,
    `cancel_protocolo` LONGTEXT NULL,
    `cancel_xml` LONGTEXT NULL,
    `inutiliza_motivo` LONGTEXT NULL,
    `inutiliza_datahora` LONGTEXT NULL,
    `excluido_datahora` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nfeconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ambiente` VARCHAR(255) NULL,
    `certificado_senha` LONGTEXT NULL,
    `certigado_local` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `id_estados` INT NULL,
    `logo` VARCHAR(255) NULL,
    `numeroinicial` VARCHAR(255) NULL,
    `pc` VARCHAR(255) NULL,
    `serie` VARCHAR(255) NULL,
    `tipo_certicado` VARCHAR(255) NULL,
    `tipo_emissao` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nfedet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `frete` DOUBLE NULL,
    `id_cfop` INT NULL,
    `id_cst` INT NULL,
    `id_ncm` INT NULL,
    `id_nfe` INT NULL,
    `id_produto` INT NULL,
    `ipi_pipi` DOUBLE NULL,
    `ipi_vipi` DOUBLE NULL,
    `item` VARCHAR(255) NULL,
    `outros` DOUBLE NULL,
    `picms` DOUBLE NULL,
    `predbc` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `seguro` DOUBLE NULL,
    `total` DOUBLE NULL,
    `valor_desconto` DOUBLE NULL,
    `vbc` DOUBLE NULL,
    `vbcst` DOUBLE NULL,
    `vicms` DOUBLE NULL,
    `vicmsst` DOUBLE NULL,
    `cbenef` LONGTEXT NULL,
    `preco` DOUBLE NULL,
    `utrib` LONGTEXT NULL,
    `qtrib` DOUBLE NULL,
    `prod_indtot` LONGTEXT NULL,
    `xped` LONGTEXT NULL,
    `nitemped` LONGTEXT NULL,
    `veic_tpop` LONGTEXT NULL,
    `veic_chassi` LONGTEXT NULL,
    `veic_ccor` LONGTEXT NULL,
    `veic_xcor` LONGTEXT NULL,
    `veic_pot` LONGTEXT NULL,
    `veic_cilin` LONGTEXT NULL,
    `veic_pesol` DOUBLE NULL,
    `veic_pesob` DOUBLE NULL,
    `veic_nserie` LONGTEXT NULL,
    `veic_tpcomb` LONGTEXT NULL,
    `veic_nmotor` LONGTEXT NULL,
    `veic_cmt` LONGTEXT NULL,
    `veic_dist` LONGTEXT NULL,
    `veic_anomod` LONGTEXT NULL,
    `veic_anofab` LONGTEXT NULL,
    `veic_tppint` LONGTEXT NULL,
    `veic_tpveic` LONGTEXT NULL,
    `veic_espveic` LONGTEXT NULL,
    `veic_vin` LONGTEXT NULL,
    `veic_condveic` LONGTEXT NULL,
    `veic_cmod` LONGTEXT NULL,
    `veic_ccordenatran` LONGTEXT NULL,
    `veic_lota` LONGTEXT NULL,
    `veic_tprest` LONGTEXT NULL,
    `med_cprodanvisa` LONGTEXT NULL,
    `med_vpmc` DOUBLE NULL,
    `med_xmotivoisencaoanvisa` LONGTEXT NULL,
    `cprodanp` LONGTEXT NULL,
    `comb_descanp` LONGTEXT NULL,
    `comb_pglp` DOUBLE NULL,
    `comb_pgnn` DOUBLE NULL,
    `comb_pgni` DOUBLE NULL,
    `comb_vpart` DOUBLE NULL,
    `ufcons` LONGTEXT NULL,
    `comb_pbio` DOUBLE NULL,
    `infadprod` LONGTEXT NULL,
    `orig` LONGTEXT NULL,
    `pcredsn` DOUBLE NULL,
    `vcredicmssn` DOUBLE NULL,
    `modbcst` LONGTEXT NULL,
    `pmvast` DOUBLE NULL,
    `predbcst` DOUBLE NULL,
    `picmsst` DOUBLE NULL,
    `icms_vbcfcpst` DOUBLE NULL,
    `icms_pfcpst` DOUBLE NULL,
    `icms_vfcpst` DOUBLE NULL,
    `vbcstret` DOUBLE NULL,
    `icms_vsubstituto` DOUBLE NULL,
    `vicmsstret` DOUBLE NULL,
    `modbc` LONGTEXT NULL,
    `vicmsop` DOUBLE NULL,
    `icms_pfcp` DOUBLE NULL,
    `icms_vfcp` DOUBLE NULL,
    `icms_vbcfcp` DOUBLE NULL,
    `motdesicms` LONGTEXT NULL,
    `vicmsdeson` DOUBLE NULL,
    `inddeduzdeson` LONGTEXT NULL,
    `pdif` DOUBLE NULL,
    `vicmsdif` DOUBLE NULL,
    `ipi` LONGTEXT NULL,
    `ipi_cenq` LONGTEXT NULL,
    `ipi_cnpjprod` LONGTEXT NULL,
    `ipi_cselo` LONGTEXT NULL,
    `ipi_qselo` DOUBLE NULL,
    `ipi_tipocalc` LONGTEXT NULL,
    `ipi_qunid` DOUBLE NULL,
    `ipi_vunid` DOUBLE NULL,
    `ii_vbc` DOUBLE NULL,
    `ii_vdespadu` DOUBLE NULL,
    `ii_vii` DOUBLE NULL,
    `ii_viof` DOUBLE NULL,
    `pis` LONGTEXT NULL,
    `pis_vbc` DOUBLE NULL,
    `pis_ppis` DOUBLE NULL,
    `pis_vpis` DOUBLE NULL,
    `pis_qbcprod` DOUBLE NULL,
    `pis_valiqprod` DOUBLE NULL,
    `pisst_vbc` DOUBLE NULL,
    `pisst_ppis` DOUBLE NULL,
    `pisst_qbcprod` DOUBLE NULL,
    `pisst_valiqprod` DOUBLE NULL,
    `pisst_vpis` DOUBLE NULL,
    `pis_tipocalc` LONGTEXT NULL,
    `cofins` LONGTEXT NULL,
    `cofins_vbc` DOUBLE NULL,
    `cofins_pcofins` DOUBLE NULL,
    `cofins_vcofins` DOUBLE NULL,
    `cofins_qbcprod` DOUBLE NULL,
    `cofins_valiqprod` DOUBLE NULL,
    `cofinsst_vbc` DOUBLE NULL,
    `cofinsst_pcofins` DOUBLE NULL,
    `cofinsst_qbcprod` DOUBLE NULL,
    `cofinsst_valiqprod` DOUBLE NULL,
    `cofinsst_vcofins` DOUBLE NULL,
    `cofins_tipocalc` LONGTEXT NULL,
    `icmsufdest_vbcufdest` DOUBLE NULL,
    `icmsufdest_vbcfcpufdest` DOUBLE NULL,
    `icmsufdest_pfcpufdest` DOUBLE NULL,
    `icmsufdest_picmsufdest` DOUBLE NULL,
    `icmsufdest_picmsinter` DOUBLE NULL,
    `icmsufdest_picmsinterpart` DOUBLE NULL,
    `icmsufdest_vfcpufdest` DOUBLE NULL,
    `icmsufdest_vicmsufdest` DOUBLE NULL,
    `icmsufdest_vicmsufremet` DOUBLE NULL,
    `impostodevol_ipivipidevol` DOUBLE NULL,
    `impostodevol_pdevol` DOUBLE NULL,
    `ibscbs_cclasstrib` LONGTEXT NULL,
    `ibscbs_cst` LONGTEXT NULL,
    `ibscbs_vbc` DOUBLE NULL,
    `ibsuf_aliq` DOUBLE NULL,
    `ibsuf_aliqdif` DOUBLE NULL,
    `ibsuf_valordif` DOUBLE NULL,
    `ibsuf_aliqreducao` DOUBLE NULL,
    `ibsuf_aliqefetiva` DOUBLE NULL,
    `ibsuf_valor` DOUBLE NULL,
    `ibsmun_aliq` DOUBLE NULL,
    `ibsmun_aliqdif` DOUBLE NULL,
    `ibsmun_valordif` DOUBLE NULL,
    `ibsmun_aliqreducao` DOUBLE NULL,
    `ibsmun_aliqefetiva` DOUBLE NULL,
    `ibsmun_valor` DOUBLE NULL,
    `ibs_valor` DOUBLE NULL,
    `cbs_aliq` DOUBLE NULL,
    `cbs_aliqdif` DOUBLE NULL,
    `cbs_valordif` DOUBLE NULL,
    `cbs_aliqreducao` DOUBLE NULL,
    `cbs_aliqefetiva` DOUBLE NULL,
    `cbs_valor` DOUBLE NULL,
    `ibscbs_cstreg` LONGTEXT NULL,
    `ibscbs_cclasstribreg` LONGTEXT NULL,
    `ibscbs_aliqefetregibsuf` DOUBLE NULL,
    `ibscbs_vtribregibsuf` DOUBLE NULL,
    `ibscbs_aliqefetregibsmun` DOUBLE NULL,
    `ibscbs_vtribregibsmun` DOUBLE NULL,
    `ibscbs_aliqefetregcbs` DOUBLE NULL,
    `ibscbs_vtribregcbs` DOUBLE NULL,
    `dferefchave` LONGTEXT NULL,
    `dferefnitem` LONGTEXT NULL,
    `subtotal` DOUBLE NULL,
    `id_cest` INT NULL,
    `id_unidade` INT NULL,
    `cst` LONGTEXT NULL,
    `codif` LONGTEXT NULL,
    `qtemp` DOUBLE NULL,
    `qbcprod` DOUBLE NULL,
    `valiqprod` DOUBLE NULL,
    `vcide` DOUBLE NULL,
    `ibscbs_vibsmono` DOUBLE NULL,
    `ibscbs_vcbsmono` DOUBLE NULL,
    `ibscbs_vibsmonoret` DOUBLE NULL,
    `ibscbs_vcbsmonoret` DOUBLE NULL,
    `id_cclasstribcst` INT NULL,
    `id_cclasstrib` INT NULL,
    `vuntrib` DOUBLE NULL,
    `icms_pst` DOUBLE NULL,
    `cprod` LONGTEXT NULL,
    `ucom` LONGTEXT NULL,
    `ipi_vbc` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nfeaut` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `tipo` VARCHAR(255) NULL,
    `cpf_cnpj` VARCHAR(255) NULL,
    `id_nfe` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nfecce` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_nfe` INT NULL,
    `id_usuario` INT NULL,
    `sequencia` VARCHAR(255) NULL,
    `chave_nfe` VARCHAR(255) NULL,
    `motivo_correcao` LONGTEXT NULL,
    `cstatus` VARCHAR(255) NULL,
    `motivo` VARCHAR(255) NULL,
    `protocolo` VARCHAR(255) NULL,
    `data_hora` VARCHAR(255) NULL,
    `xml_envio` LONGTEXT NULL,
    `xml_retorno` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nfecobr` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_nfe` INT NULL,
    `cobr_nDup` VARCHAR(255) NULL,
    `cobr_dVenc` VARCHAR(255) NULL,
    `cobr_vDup` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nfeinutilizacao` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cnpj` VARCHAR(255) NULL,
    `ano` VARCHAR(255) NULL,
    `modelo` VARCHAR(255) NULL,
    `serie` VARCHAR(255) NULL,
    `nnfini` VARCHAR(255) NULL,
    `nnffin` VARCHAR(255) NULL,
    `xjust` LONGTEXT NULL,
    `nprot` VARCHAR(255) NULL,
    `cstatus` VARCHAR(255) NULL,
    `motivo` VARCHAR(255) NULL,
    `dhrecbto` VARCHAR(255) NULL,
    `xml` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nfepag` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_nfe` INT NULL,
    `id_pagamento` INT NULL,
    `indPag` VARCHAR(255) NULL,
    `detTpag` VARCHAR(255) NULL,
    `detVpag` DOUBLE NULL,
    `cart_tpintegra` VARCHAR(255) NULL,
    `cart_cnpj` VARCHAR(255) NULL,
    `cart_tband` VARCHAR(255) NULL,
    `cart_caut` VARCHAR(255) NULL,
    `pagamento_nome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nferef` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `modelo` VARCHAR(255) NULL,
    `chave` VARCHAR(255) NULL,
    `ecf_mod` VARCHAR(255) NULL,
    `ecf_numero` VARCHAR(255) NULL,
    `ecf_coo` VARCHAR(255) NULL,
    `id_nfe` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `nutricional` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `toledo_carboidratos` DOUBLE NULL,
    `toledo_fibra_alimentar` DOUBLE NULL,
    `toledo_gorduras_saturadas` DOUBLE NULL,
    `toledo_gorduras_totais` DOUBLE NULL,
    `toledo_gorduras_trans` DOUBLE NULL,
    `toledo_med_caseira_decimal` VARCHAR(255) NULL,
    `toledo_med_caseira_inteira` DOUBLE NULL,
    `toledo_med_caseira_utilizada` VARCHAR(255) NULL,
    `toledo_proteinas` DOUBLE NULL,
    `toledo_qtde` DOUBLE NULL,
    `toledo_sodio` DOUBLE NULL,
    `toledo_unidade_porcao` VARCHAR(255) NULL,
    `toledo_valor_energetico` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `objeto` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `campo1` VARCHAR(255) NULL,
    `campo2` VARCHAR(255) NULL,
    `campo3` VARCHAR(255) NULL,
    `campo4` VARCHAR(255) NULL,
    `campo5` VARCHAR(255) NULL,
    `campo6` VARCHAR(255) NULL,
    `campo7` VARCHAR(255) NULL,
    `campo8` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `os` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `acre_prod` DOUBLE NULL,
    `acre_serv` DOUBLE NULL,
    `atendimento` VARCHAR(255) NULL,
    `data_hora` DATETIME NULL,
    `data_horaex` DATETIME NULL,
    `datahora_entrega` DATETIME NULL,
    `datahora_previsao` DATETIME NULL,
    `datahora_termino` DATETIME NULL,
    `defeito` VARCHAR(255) NULL,
    `desc_prod` DOUBLE NULL,
    `desc_serv` DOUBLE NULL,
    `diagnostico` VARCHAR(255) NULL,
    `id_cliente` INT NULL,
    `id_empresa` INT NULL,
    `id_usuario` INT NULL,
    `id_usuarioex` INT NULL,
    `obs` LONGTEXT NULL,
    `prioridade` VARCHAR(255) NULL,
    `situacao` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    `subtotal_prod` DOUBLE NULL,
    `subtotal_serv` DOUBLE NULL,
    `total_geral` DOUBLE NULL,
    `total_prod` DOUBLE NULL,
    `total_serv` DOUBLE NULL,
    `total` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `osdet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `acre_forma` VARCHAR(255) NULL,
    `acre_valor` DOUBLE NULL,
    `acrescimo` DOUBLE NULL,
    `desc_forma` VARCHAR(255) NULL,
    `desc_valor` DOUBLE NULL,
    `desconto` DOUBLE NULL,
    `id_lote` INT NULL,
    `id_os` INT NULL,
    `id_produto` INT NULL,
    `id_usuario` INT NULL,
    `item` VARCHAR(255) NULL,
    `preco_custo` DOUBLE NULL,
    `preco` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `sub_total` DOUBLE NULL,
    `tipo_preco` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `total` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `osobjeto` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `campo10` VARCHAR(255) NULL,
    `campo1` VARCHAR(255) NULL,
    `campo2` VARCHAR(255) NULL,
    `campo3` VARCHAR(255) NULL,
    `campo4` VARCHAR(255) NULL,
    `campo5` VARCHAR(255) NULL,
    `campo6` VARCHAR(255) NULL,
    `campo7` VARCHAR(255) NULL,
    `campo8` VARCHAR(255) NULL,
    `campo9` VARCHAR(255) NULL,
    `id_os` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `pacientepbm` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `apelido` VARCHAR(255) NULL,
    `ativo` VARCHAR(255) NULL,
    `bairro` VARCHAR(255) NULL,
    `cep` VARCHAR(255) NULL,
    `cidade` VARCHAR(255) NULL,
    `cpf` VARCHAR(255) NULL,
    `data_nascimento` DATE NULL,
    `email` VARCHAR(255) NULL,
    `endereco` VARCHAR(255) NULL,
    `estado_civil` VARCHAR(255) NULL,
    `fone_celular` VARCHAR(255) NULL,
    `fone_empresa` VARCHAR(255) NULL,
    `fone_residencial` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `numero` VARCHAR(255) NULL,
    `obs` LONGTEXT NULL,
    `sexo` VARCHAR(255) NULL,
    `uf` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `pagamento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` LONGTEXT NULL,
    `cartao_cnpjoperadora` LONGTEXT NULL,
    `cartao_codbandeira` LONGTEXT NULL,
    `cartao_codoperadora` LONGTEXT NULL,
    `cartao_tband` LONGTEXT NULL,
    `cartao_tpintegra` LONGTEXT NULL,
    `comissao_percentual` DOUBLE NULL,
    `dalterel_carteiradigital` LONGTEXT NULL,
    `dalterel_psp` LONGTEXT NULL,
    `datahora_alteracao` DATETIME NULL,
    `dias` LONGTEXT NULL,
    `id_talbevex` INT NULL,
    `ind_pag` LONGTEXT NULL,
    `lcpix_psp` LONGTEXT NULL,
    `mensagem_cupom` LONGTEXT NULL,
    `mppoint_pagamentometodoid` LONGTEXT NULL,
    `n_maxparcela` LONGTEXT NULL,
    `nome` LONGTEXT NULL,
    `pode_caixa` LONGTEXT NULL,
    `pode_finalizarviaintegracao` LONGTEXT NULL,
    `pode_nsu` LONGTEXT NULL,
    `pode_pagtit` LONGTEXT NULL,
    `pode_parcelar` LONGTEXT NULL,
    `pode_rectit` LONGTEXT NULL,
    `pode_rpt` LONGTEXT NULL,
    `pode_tef` LONGTEXT NULL,
    `pode_vercredito` LONGTEXT NULL,
    `quasavan_bandeira` LONGTEXT NULL,
    `quasavan_tipo` LONGTEXT NULL,
    `retencao` DOUBLE NULL,
    `tipo_fpag` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `pagar` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `agencia` VARCHAR(255) NULL,
    `competencia` VARCHAR(255) NULL,
    `conciliado` VARCHAR(255) NULL,
    `conta` VARCHAR(255) NULL,
    `data_pag` DATE NULL,
    `documento` VARCHAR(255) NULL,
    `emissao` VARCHAR(255) NULL,
    `historico` LONGTEXT NULL,
    `id_empresa` INT NULL,
    `id_fornecedor` INT NULL,
    `id_pagamento` INT NULL,
    `id_planocontas` INT NULL,
    `id_talbevex` INT NULL,
    `id_usuario` INT NULL,
    `juros_pag` DOUBLE NULL,
    `juros` DOUBLE NULL,
    `lancamento` VARCHAR(255) NULL,
    `multa_pag` DOUBLE NULL,
    `multa` DOUBLE NULL,
    `numero_boleto` VARCHAR(255) NULL,
    `numero_cheque` VARCHAR(255) NULL,
    `numero_nf` VARCHAR(255) NULL,
    `obs` LONGTEXT NULL,
    `parcela` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `valor_arec` DOUBLE NULL,
    `valor_desc` DOUBLE NULL,
    `valor_original` DOUBLE NULL,
    `valor_pag` DOUBLE NULL,
    `valor` DOUBLE NULL,
    `vencimento` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `pais` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `pbmvenda` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `arquivo` LONGTEXT NULL,
    `codigo_autorizacao` VARCHAR(255) NULL,
    `controle` INT NULL,
    `cupom` VARCHAR(255) NULL,
    `data_hora` DATETIME NULL,
    `datahora_estorno` DATETIME NULL,
    `id_cliente` INT NULL,
    `id_empresa` INT NULL,
    `id_usuario` INT NULL,
    `id_usuarioestorno` INT NULL,
    `id_venda` INT NULL,
    `lote` VARCHAR(255) NULL,
    `nfce` VARCHAR(255) NULL,
    `nsu` VARCHAR(255) NULL,
    `pbm` VARCHAR(255) NULL,
    `status_codigo` VARCHAR(255) NULL,
    `status_mensagem` LONGTEXT NULL,
    `subtotal` DOUBLE NULL,
    `terminal` VARCHAR(255) NULL,
    `total_pbm` DOUBLE NULL,
    `total` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `pbmvendadet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo_barras` VARCHAR(255) NULL,
    `desconto_valor` DOUBLE NULL,
    `desconto` DOUBLE NULL,
    `id_pbmVenda` INT NULL,
    `id_produto` INT NULL,
    `preco_bruto` DOUBLE NULL,
    `preco_custo` DOUBLE NULL,
    `preco_liquido` DOUBLE NULL,
    `quantidade_aprovada` DOUBLE NULL,
    `status_codigo` VARCHAR(255) NULL,
    `subsidio` DOUBLE NULL,
    `subtotal` DOUBLE NULL,
    `total` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `pc` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `chave` LONGTEXT NULL,
    `data_registro` DATETIME NULL,
    `data_validade` DATE NULL,
    `historico` LONGTEXT NULL,
    `realtime` INT NULL,
    `serial` VARCHAR(255) NULL,
    `versao` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `pedidovendadet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `acre_forma` VARCHAR(255) NULL,
    `acrescimo` DOUBLE NULL,
    `desc_forma` VARCHAR(255) NULL,
    `desconto` DOUBLE NULL,
    `id_dorvonex` INT NULL,
    `id_localestoque` INT NULL,
    `id_produto` INT NULL,
    `id_usuario` INT NULL,
    `item` VARCHAR(255) NULL,
    `preco` DOUBLE NULL,
    `quantidade_embalagem` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `sub_total` DOUBLE NULL,
    `tipo_preco` VARCHAR(255) NULL,
    `total` DOUBLE NULL,
    `valor_acrescimo` DOUBLE NULL,
    `valor_desconto` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `pedidovendarec` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_recebimento` DATE NULL,
    `data_vencimento` DATE NULL,
    `id_dorvonex` INT NULL,
    `id_pagamento` INT NULL,
    `id_renmefen` INT NULL,
    `parcela` VARCHAR(255) NULL,
    `valor` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `pharmacosconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_empresa` INT NULL,
    `senha` VARCHAR(255) NULL,
    `usuario` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `pharmacosproduto` (
    `atc_code` LONGTEXT NULL,
    `cap` LONGTEXT NULL,
    `cas` LONGTEXT NULL,
    `cest` LONGTEXT NULL,
    `classe_terapeutica` LONGTEXT NULL,
    `codigo_barras2` LONGTEXT NULL,
    `codigo_barras3` LONGTEXT NULL,
    `codigo_barras4` LONGTEXT NULL,
    `codigo_barras5` LONGTEXT NULL,
    `codigo_barras` LONGTEXT NULL,
    `composicao_principioativo` LONGTEXT NULL,
    `confaz_87` LONGTEXT NULL,
    `data_vigencia` DATE NULL,
    `dcb` LONGTEXT NULL,
    `descricao_apresentacao` LONGTEXT NULL,
    `descricao_lista` LONGTEXT NULL,
    `descricao_regime_preco` LONGTEXT NULL,
    `descricao_tipo_produto` LONGTEXT NULL,
    `edicao` LONGTEXT NULL,
    `ggrem` LONGTEXT NULL,
    `id_empresa` INT NULL,
    `id_fabricante` LONGTEXT NULL,
    `id_lcct` LONGTEXT NULL,
    `id_produto_calretix` INT NULL,
    `id_regime_preco` LONGTEXT NULL,
    `id_tarja` LONGTEXT NULL,
    `id_tipo_produto` LONGTEXT NULL,
    `ncm` LONGTEXT NULL,
    `nome_fabricante` LONGTEXT NULL,
    `nome_produto` LONGTEXT NULL,
    `novo` LONGTEXT NULL,
    `pagina` INT NULL,
    `percentual_ipi` DOUBLE NULL,
    `pf_0` DOUBLE NULL,
    `pf_12` DOUBLE NULL,
    `pf_17_5_alc` DOUBLE NULL,
    `pf_17_5` DOUBLE NULL,
    `pf_17_alc` DOUBLE NULL,
    `pf_17` DOUBLE NULL,
    `pf_18_alc` DOUBLE NULL,
    `pf_18` DOUBLE NULL,
    `pf_19_5` DOUBLE NULL,
    `pf_19_alc` DOUBLE NULL,
    `pf_19` DOUBLE NULL,
    `pf_20_5` DOUBLE NULL,
    `pf_20_alc` DOUBLE NULL,
    `pf_20` DOUBLE NULL,
    `pf_21` DOUBLE NULL,
    `pf_22` DOUBLE NULL,
    `pmc_0` DOUBLE NULL,
    `pmc_12` DOUBLE NULL,
    `pmc_17_5_alc` DOUBLE NULL,
    `pmc_17_5` DOUBLE NULL,
    `pmc_17_alc` DOUBLE NULL,
    `pmc_17` DOUBLE NULL,
    `pmc_18_alc` DOUBLE NULL,
    `pmc_18` DOUBLE NULL,
    `pmc_19_5` DOUBLE NULL,
    `pmc_19_alc` DOUBLE NULL,
    `pmc_19` DOUBLE NULL,
    `pmc_20_5` DOUBLE NULL,
    `pmc_20_alc` DOUBLE NULL,
    `pmc_20` DOUBLE NULL,
    `pmc_21` DOUBLE NULL,
    `pmc_22` DOUBLE NULL,
    `portaria_344_98` LONGTEXT NULL,
    `produto_referencia` LONGTEXT NULL,
    `qtd_embalagem` DOUBLE NULL,
    `registro_anvisa` LONGTEXT NULL,
    `tiss_tuss` LONGTEXT NULL,
    `total_data` INT NULL,
    `total_itens` INT NULL,
    `total_paginas` INT NULL,
    `variacao_preco` LONGTEXT NULL
) ENGINE=InnoDB;

CREATE TABLE `planocontas` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `categoria_conta` VARCHAR(255) NULL,
    `codigo` VARCHAR(255) NULL,
    `modo_conta` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `tipo_conta` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `planopagamentoparcela` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `dias` INT NULL,
    `id_renmefen` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `produto` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` LONGTEXT NULL,
    `cod_ean` LONGTEXT NULL,
    `codigo_barras` LONGTEXT NULL,
    `codigo_med` LONGTEXT NULL,
    `codigo` LONGTEXT NULL,
    `comb_cprodanp` LONGTEXT NULL,
    `comb_descanp` LONGTEXT NULL,
    `comb_percentualgasnaturalimportado` DOUBLE NOT NULL DEFAULT 0,
    `comb_percentualgasnaturalnacional` DOUBLE NOT NULL DEFAULT 0,
    `comb_percentualgaspetroleo` DOUBLE NOT NULL DEFAULT 0,
    `comb_valorpartida` DOUBLE NOT NULL DEFAULT 0,
    `comissao_valor` DOUBLE NULL,
    `comissao` DOUBLE NULL,
    `custo_medio` DOUBLE NULL,
    `data_promocaofinal` DATE NULL,
    `data_promocaoinicial` DATE NULL,
    `data_vigencia_med` DATE NULL,
    `datahora_alteracao` DATETIME NULL,
    `datahora_cadastro` DATETIME NULL,
    `desconto_max2` DOUBLE NULL,
    `desconto_max3` DOUBLE NULL,
    `desconto_max4` DOUBLE NULL,
    `desconto_max` DOUBLE NULL,
    `descricao` LONGTEXT NULL,
    `edicao_calretix` LONGTEXT NULL,
    `estoque` DOUBLE NULL,
    `estoque_max` DOUBLE NULL,
    `estoque_minimo` DOUBLE NULL,
    `estoque_tara` DOUBLE NULL,
    `ex_tipi` LONGTEXT NULL,
    `fidelidade_pontos` DOUBLE NULL,
    `foto2` LONGTEXT NULL,
    `foto3` LONGTEXT NULL,
    `foto` LONGTEXT NULL,
    `id_categoria` INT NULL,
    `id_cest` INT NULL,
    `id_empresa` INT NULL,
    `id_fabricante` INT NULL,
    `id_fornecedor` INT NULL,
    `id_ixvino` INT NULL,
    `id_ncm` INT NULL,
    `id_nutricional` INT NOT NULL DEFAULT 0,
    `id_subcategoria` INT NULL,
    `id_unidade` INT NULL,
    `id_unidadeatacado2` INT NOT NULL DEFAULT 0,
    `id_unidadeatacado3` INT NOT NULL DEFAULT 0,
    `id_unidadeatacado4` INT NOT NULL DEFAULT 0,
    `id_unidadeembalagem` INT NULL,
    `ipi` DOUBLE NULL,
    `linha_med` LONGTEXT NULL,
    `local` LONGTEXT NULL,
    `margem_ideal` DOUBLE NOT NULL DEFAULT 0,
    `margem_lucro2` DOUBLE NULL,
    `margem_lucro3` DOUBLE NULL,
    `margem_lucro4` DOUBLE NULL,
    `margem_lucro` DOUBLE NULL,
    `med_apresentacaofpop` LONGTEXT NULL,
    `med_classeterapeutica` LONGTEXT NULL,
    `med_margemfpop` DOUBLE NULL,
    `med_podeatualizar` LONGTEXT NULL,
    `med_precovendafpop` DOUBLE NULL,
    `med_unidademedida` LONGTEXT NULL,
    `med_usoprolongado` LONGTEXT NULL,
    `nome` LONGTEXT NULL,
    `observacoes` LONGTEXT NULL,
    `origem_produto` LONGTEXT NULL,
    `peso_bruto` DOUBLE NULL,
    `peso_liquido` DOUBLE NULL,
    `pode_atualizarncm` LONGTEXT NULL,
    `pode_balanca` LONGTEXT NULL,
    `pode_comissao` LONGTEXT NULL,
    `pode_desconto` LONGTEXT NULL,
    `pode_fracionado` LONGTEXT NULL,
    `pode_lerpeso` LONGTEXT NULL,
    `pode_lote` LONGTEXT NULL,
    `pode_producao_propria` LONGTEXT NULL,
    `portaria_med` LONGTEXT NULL,
    `preco_antigo` DOUBLE NULL,
    `preco_compra` DOUBLE NOT NULL DEFAULT 0,
    `preco_custo` DOUBLE NULL,
    `preco_pmc` DOUBLE NOT NULL DEFAULT 0,
    `preco_promocao` DOUBLE NULL,
    `preco_venda2` DOUBLE NULL,
    `preco_venda3` DOUBLE NULL,
    `preco_venda4` DOUBLE NULL,
    `preco_venda` DOUBLE NULL,
    `qtd_diasvalidade` LONGTEXT NULL,
    `qtd_embalagem` DOUBLE NULL,
    `qtd_minimapv2` DOUBLE NULL,
    `qtd_minimapv3` DOUBLE NULL,
    `qtd_minimapv4` DOUBLE NULL,
    `ref_anvisa_med` LONGTEXT NULL,
    `ref_cruzada1` LONGTEXT NULL,
    `ref_cruzada2` LONGTEXT NULL,
    `ref_cruzada3` LONGTEXT NULL,
    `ref_cruzada4` LONGTEXT NULL,
    `ref_cruzada5` LONGTEXT NULL,
    `ref_cruzada6` LONGTEXT NULL,
    `referencia` LONGTEXT NULL,
    `rms_med` LONGTEXT NULL,
    `tabela_med` LONGTEXT NULL,
    `tipo_med` LONGTEXT NULL,
    `tipo_produto` LONGTEXT NULL,
    `trib_issaliqsaida` DOUBLE NOT NULL DEFAULT 0,
    `trib_unidadetributavel` LONGTEXT NULL,
    `valor_compra` DOUBLE NOT NULL DEFAULT 0,
    `valor_frete` DOUBLE NULL,
    `zaltano_codigointerno` LONGTEXT NULL,
    `zaltano_datahoraalteracacao` DATETIME NULL,
    `zaltano_produtonome` LONGTEXT NULL,
    `comb_percentualbiodiesel` DOUBLE NULL,
    `med_precovendafpopbolsafamilia` DOUBLE NULL,
    `med_margemfpopbolsafamilia` DOUBLE NULL,
    `trib_fatorunidade` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `produtocodfornecedor` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo` VARCHAR(255) NULL,
    `id_fornecedor` INT NULL,
    `id_produto` INT NULL,
    `quantidade_embalagem` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `produtohistpreco` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_produto` INT NULL,
    `id_usuario` INT NULL,
    `preco_compra` DOUBLE NULL,
    `preco_custo_antigo` DOUBLE NULL,
    `preco_custo` DOUBLE NULL,
    `margem_antiga` DOUBLE NULL,
    `margem` DOUBLE NULL,
    `preco_venda_antigo` DOUBLE NULL,
    `preco_venda` DOUBLE NULL,
    `tipo_preco` LONGTEXT NULL,
    `data_hora` LONGTEXT NULL,
    `descricao_tipo` LONGTEXT NULL,
    `descricao` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `produtokitdet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `acresc_forma` VARCHAR(255) NULL,
    `acresc_valor` DOUBLE NULL,
    `acresc` DOUBLE NULL,
    `desco_forma` VARCHAR(255) NULL,
    `desco_valor` DOUBLE NULL,
    `desco` DOUBLE NULL,
    `id_produto` INT NULL,
    `id_zennelor` INT NULL,
    `preco_venda` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `status` VARCHAR(255) NULL,
    `subtotal` DOUBLE NULL,
    `total` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `receber` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `agencia` VARCHAR(255) NULL,
    `conciliado` VARCHAR(255) NULL,
    `conta` VARCHAR(255) NULL,
    `data_rec` DATE NULL,
    `documento` VARCHAR(255) NULL,
    `emissao` VARCHAR(255) NULL,
    `historico` LONGTEXT NULL,
    `id_cliente` INT NULL,
    `id_cobrador` INT NULL,
    `id_convenio` INT NULL,
    `id_empresa` INT NULL,
    `id_operador` INT NULL,
    `id_pagamento` INT NULL,
    `id_planocontas` INT NULL,
    `id_talbevex` INT NULL,
    `id_usuario` INT NULL,
    `id_vendedor` INT NULL,
    `juros_rec` DOUBLE NULL,
    `lancamento` VARCHAR(255) NULL,
    `multa_rec` DOUBLE NULL,
    `n_documento` VARCHAR(255) NULL,
    `numero_boleto` VARCHAR(255) NULL,
    `numero_cheque` VARCHAR(255) NULL,
    `obs` LONGTEXT NULL,
    `parcela` VARCHAR(255) NULL,
    `retencao_rec` DOUBLE NULL,
    `status` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `valor_arec` DOUBLE NULL,
    `valor_desconto` DOUBLE NULL,
    `valor_original` DOUBLE NULL,
    `valor_rec` DOUBLE NULL,
    `vencimento` DATE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `recebimento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `abatido` DOUBLE NULL,
    `data_hora` DATETIME NULL,
    `data_horaautorizo` DATETIME NULL,
    `data_rec` DATE NULL,
    `desconto` DOUBLE NULL,
    `id_caixa` INT NULL,
    `id_controle` INT NULL,
    `id_dratenor` INT NULL,
    `id_empresa` INT NULL,
    `id_pagamento` INT NULL,
    `id_usuario` INT NULL,
    `id_usuarioautorizo` INT NULL,
    `juros` DOUBLE NULL,
    `multa` DOUBLE NULL,
    `numero_nsu` VARCHAR(255) NULL,
    `numero_parcelas` VARCHAR(255) NULL,
    `referente` VARCHAR(255) NULL,
    `retencao` DOUBLE NULL,
    `tipo` VARCHAR(255) NULL,
    `troco` DOUBLE NULL,
    `valor_original` DOUBLE NULL,
    `valor` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `renmefen` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `acrescimo` DOUBLE NULL,
    `ativo` VARCHAR(255) NULL,
    `datahora_alteracao` DATETIME NULL,
    `desconto` DOUBLE NULL,
    `entrada_dias` INT NULL,
    `entrada_percentual` DOUBLE NULL,
    `entrada_pode` VARCHAR(255) NULL,
    `id_pagamento` INT NULL,
    `id_pagamentoentrada` INT NULL,
    `nome` VARCHAR(255) NULL,
    `tipo_plano` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `romaneiodet` (
    `id_brivotro` INT NULL,
    `id_brivotroProd` INT NULL,
    `id_romaneioprod` INT NULL,
    `id_venda` INT NULL,
    `status` VARCHAR(255) NULL
) ENGINE=InnoDB;

CREATE TABLE `romaneioprod` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_produto` INT NULL,
    `id_venda` INT NULL,
    `quantidade` DOUBLE NULL,
    `status` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `rota` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `datahora_alteracao` DATETIME NULL,
    `nome` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `rotacliente` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_cliente` INT NULL,
    `id_rota` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `rotausuario` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_rota` INT NULL,
    `id_usuario` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `saida` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `datahora_cancel` DATETIME NULL,
    `documento` VARCHAR(255) NULL,
    `id_clifor` INT NULL,
    `id_empresa` INT NULL,
    `id_localestoque` INT NULL,
    `id_sytebex` INT NULL,
    `id_usuario` INT NULL,
    `id_usuariocancel` INT NULL,
    `nome_clifor` VARCHAR(255) NULL,
    `obs` LONGTEXT NULL,
    `status` VARCHAR(255) NULL,
    `tipo_clifor` VARCHAR(255) NULL,
    `tipo_descricao` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `total_custo` DOUBLE NULL,
    `total_venda` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `saidadet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_lote` INT NULL,
    `id_produto` INT NULL,
    `id_saida` INT NULL,
    `id_unidade` INT NULL,
    `preco_custo` DOUBLE NULL,
    `preco_venda` DOUBLE NULL,
    `quantidade_embalagem` DOUBLE NULL,
    `quantidade_saida` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `total_custo` DOUBLE NULL,
    `total_venda` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `scanntechpromo` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `status` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `scanntechpromodet` (
    `codigo_barras` VARCHAR(255) NULL,
    `desconto` DOUBLE NULL,
    `id_scanntechpromo` INT NULL,
    `preco` DOUBLE NULL,
    `produto_nome` VARCHAR(255) NULL,
    `quantidade_beneficio` INT NULL,
    `quantidade_condicao_paga` INT NULL,
    `quantidade_condicao` INT NULL
) ENGINE=InnoDB;

CREATE TABLE `shipayconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `access_key` LONGTEXT NULL,
    `ambiente` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `secret_key` LONGTEXT NULL,
    `token_codigo` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `shipaypagamento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cancela_order_id` VARCHAR(255) NULL,
    `cancela_status` VARCHAR(255) NULL,
    `estorno_message` LONGTEXT NULL,
    `estorno_order_id` VARCHAR(255) NULL,
    `estorno_status` VARCHAR(255) NULL,
    `id_caixa` INT NULL,
    `id_empresa` INT NULL,
    `id_shipaytokenaccess` INT NULL,
    `pagamento_callback_url` LONGTEXT NULL,
    `pagamento_order_ref` VARCHAR(255) NULL,
    `pagamento_pix_dict_key` LONGTEXT NULL,
    `pagamento_total` DOUBLE NULL,
    `pagamento_wallet` VARCHAR(255) NULL,
    `retorno_deep_link` LONGTEXT NULL,
    `retorno_order_id` LONGTEXT NULL,
    `retorno_pix_dict_key` LONGTEXT NULL,
    `retorno_pix_psp` LONGTEXT NULL,
    `retorno_qr_code_text` LONGTEXT NULL,
    `retorno_qr_code` LONGTEXT NULL,
    `retorno_status` LONGTEXT NULL,
    `retorno_wallet` LONGTEXT NULL,
    `status_created_at` VARCHAR(255) NULL,
    `status_external_id` VARCHAR(255) NULL,
    `status_order_id` VARCHAR(255) NULL,
    `status_paid_amount` DOUBLE NOT NULL DEFAULT 0,
    `status_payer_document` VARCHAR(255) NULL,
    `status_payer_name` VARCHAR(255) NULL,
    `status_payment_date` VARCHAR(255) NULL,
    `status_pix_psp` VARCHAR(255) NULL,
    `status_status` VARCHAR(255) NULL,
    `status_total_order` DOUBLE NOT NULL DEFAULT 0,
    `status_updated_at` VARCHAR(255) NULL,
    `status_wallet_payment_id` VARCHAR(255) NULL,
    `status_wallet` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    `token_client_id` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `shipaytokenaccess` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `access_token_expires_in` INT NULL,
    `access_token` LONGTEXT NULL,
    `client_id` VARCHAR(255) NULL,
    `data_emissao` DATETIME NULL,
    `data_validade` DATETIME NULL,
    `id_empresa` INT NULL,
    `refresh_token_expires_in` INT NULL,
    `refresh_token` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `smarttefconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `apim_loja` VARCHAR(255) NULL,
    `ativo` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `token_codigo` LONGTEXT NULL,
    `token_loja` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `smarttefpagamento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo_autorizacao` LONGTEXT NULL,
    `estorno_refund_autorization_code` LONGTEXT NULL,
    `estorno_refund_coupon_client` LONGTEXT NULL,
    `estorno_refund_coupon_store` LONGTEXT NULL,
    `estorno_refund_date` LONGTEXT NULL,
    `estorno_refund_serial_pos` LONGTEXT NULL,
    `estorno_refund_user_id` LONGTEXT NULL,
    `estorno_update_at` LONGTEXT NULL,
    `id_caixa` INT NULL,
    `id_empresa` INT NULL,
    `ordem_charge_id` LONGTEXT NULL,
    `ordem_data_hora` DATETIME NULL,
    `ordem_fee_type` LONGTEXT NULL,
    `ordem_has_details` LONGTEXT NULL,
    `ordem_installments` INT NULL,
    `ordem_order_type` LONGTEXT NULL,
    `ordem_payment_identifier` LONGTEXT NULL,
    `ordem_payment_type` LONGTEXT NULL,
    `ordem_serial_pos` LONGTEXT NULL,
    `ordem_user_id` LONGTEXT NULL,
    `ordem_value` DOUBLE NULL,
    `status_acquirer_cnpj` LONGTEXT NULL,
    `status_acquirer` LONGTEXT NULL,
    `status_autorization_code` LONGTEXT NULL,
    `status_batt_level` LONGTEXT NULL,
    `status_card_brand` LONGTEXT NULL,
    `status_charge_id` LONGTEXT NULL,
    `status_charging` LONGTEXT NULL,
    `status_cnpj` LONGTEXT NULL,
    `status_conn_type` LONGTEXT NULL,
    `status_controle_versao` LONGTEXT NULL,
    `status_coupon_client` LONGTEXT NULL,
    `status_coupon_store` LONGTEXT NULL,
    `status_create_at` LONGTEXT NULL,
    `status_extras_cpf` LONGTEXT NULL,
    `status_extras_nome` LONGTEXT NULL,
    `status_fee_type` LONGTEXT NULL,
    `status_installments` INT NOT NULL DEFAULT 0,
    `status_location_lat` LONGTEXT NULL,
    `status_location_long` LONGTEXT NULL,
    `status_order_type` LONGTEXT NULL,
    `status_payment_date` LONGTEXT NULL,
    `status_payment_identifier` LONGTEXT NULL,
    `status_payment_status` LONGTEXT NULL,
    `status_payment_type` LONGTEXT NULL,
    `status_payment_value` DOUBLE NOT NULL DEFAULT 0,
    `status_reason_msg` LONGTEXT NULL,
    `status_serial_pos` LONGTEXT NULL,
    `status_update_at` LONGTEXT NULL,
    `status_user_id` LONGTEXT NULL,
    `status_value` DOUBLE NOT NULL DEFAULT 0,
    `status` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `sngpccabecalho` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `aceito` VARCHAR(255) NULL,
    `cnpjEmissor` VARCHAR(255) NULL,
    `codigo_inventario` INT NULL,
    `cpfTransmissor` VARCHAR(255) NULL,
    `data_validacao` DATE NULL,
    `dataFim` DATE NULL,
    `datahora_exclusao` DATETIME NULL,
    `datahora_transmissao` DATETIME NULL,
    `dataInicio` DATE NULL,
    `finalizado` VARCHAR(255) NULL,
    `hash_retorno` LONGTEXT NULL,
    `hash` LONGTEXT NULL,
    `id_empresa` INT NULL,
    `id_transmissor` INT NULL,
    `id_usuarioExcluiu` INT NULL,
    `retorno_inconsistencia` LONGTEXT NULL,
    `retorno` LONGTEXT NULL,
    `status` VARCHAR(255) NULL,
    `tipo_arq` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `validado` VARCHAR(255) NULL,
    `xml` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `sngpcconfig` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ambiente` VARCHAR(255) NULL,
    `cpf_transmissor` VARCHAR(255) NULL,
    `crf_rt` VARCHAR(255) NULL,
    `email_transmissor` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `nome_rt` VARCHAR(255) NULL,
    `parametro_validaestoque` VARCHAR(255) NULL,
    `senha_transmissor` VARCHAR(255) NULL,
    `ufcrf_rt` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `sngpcentradamedicamento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cnpjDestino` VARCHAR(255) NULL,
    `cnpjOrigem` VARCHAR(255) NULL,
    `dataNotaFiscal` DATE NULL,
    `dataRecebimentoMedicamento` DATE NULL,
    `id_cabecalho` INT NULL,
    `id_entrada` INT NULL,
    `numeroNotaFiscal` VARCHAR(255) NULL,
    `tipoOperacaoNotaFiscal` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `sngpcinventariomedicamento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo_finalizacao` VARCHAR(255) NULL,
    `data_hora` DATETIME NULL,
    `data` DATE NULL,
    `datahora_finalizado` DATETIME NULL,
    `finalizado` VARCHAR(255) NULL,
    `id_cabecalho` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `sngpcmedicamentoentrada` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `classeTerapeutica` VARCHAR(255) NULL,
    `id_entradaMedicamento` INT NULL,
    `id_produto` INT NULL,
    `numeroLoteMedicamento` VARCHAR(255) NULL,
    `quantidadeMedicamento` DOUBLE NULL,
    `registroMSMedicamento` VARCHAR(255) NULL,
    `unidadeMedidaMedicamento` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `sngpcmedicamentoinventario` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `classeTerapeutica` VARCHAR(255) NULL,
    `id_inventarioMedicamento` INT NULL,
    `id_produto` INT NULL,
    `numeroLoteMedicamento` VARCHAR(255) NULL,
    `quantidadeMedicamento` DOUBLE NULL,
    `registroMSMedicamento` VARCHAR(255) NULL,
    `unidadeMedidaMedicamento` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `sngpcmedicamentotransferencia` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_lorlanexTransferencia` INT NULL,
    `id_produto` INT NULL,
    `numeroLoteMedicamento` VARCHAR(255) NULL,
    `quantidadeMedicamento` DOUBLE NULL,
    `registroMSMedicamento` VARCHAR(255) NULL,
    `unidadeMedidaMedicamento` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `sngpcmedicamentovenda` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_MedicamentoVendaCossumidor` INT NULL,
    `id_produto` INT NULL,
    `numeroLoteMedicamento` VARCHAR(255) NULL,
    `quantidadeMedicamento` DOUBLE NULL,
    `registroMSMedicamento` VARCHAR(255) NULL,
    `unidadeMedidaMedicamento` VARCHAR(255) NULL,
    `usoProlongado` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `sngpcmedicamentovendacossumidor` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `dataPrescricaoMedicamento` DATE NULL,
    `dataVendaMedicamento` DATE NULL,
    `id_cabecalho` INT NULL,
    `id_comprador` INT NULL,
    `id_paciente` INT NULL,
    `id_prescritor` INT NULL,
    `numeroNotificacaoMedicamento` VARCHAR(255) NULL,
    `tipoReceituarioMedicamento` VARCHAR(255) NULL,
    `usoMedicamento` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `sngpcsaidamedicamentoperda` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `dataPerdaMedicamento` DATE NULL,
    `id_cabecalho` INT NULL,
    `id_produto` INT NULL,
    `motivoPerdaMedicamento` LONGTEXT NULL,
    `numeroLoteMedicamento` VARCHAR(255) NULL,
    `quantidadeMedicamento` DOUBLE NULL,
    `registroMSMedicamento` VARCHAR(255) NULL,
    `unidadeMedidaMedicamento` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `sngpctransferenciamedicamento` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `cnpjDestino` VARCHAR(255) NULL,
    `cnpjOrigem` VARCHAR(255) NULL,
    `dataNotaFiscal` DATE NULL,
    `dataTransferenciaMedicamento` DATE NULL,
    `id_cabecalho` INT NULL,
    `numeroNotaFiscal` VARCHAR(255) NULL,
    `tipoOperacaoNotaFiscal` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `subcategoria` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `datahora_alteracao` DATETIME NULL,
    `id_categoria` INT NULL,
    `nome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `sytebex` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `abatecreditoicmspiscofinscusto` VARCHAR(255) NULL,
    `ativo` VARCHAR(255) NULL,
    `calculacustomedio` VARCHAR(255) NULL,
    `cbs_aliquota` DOUBLE NULL,
    `considera_frete_baseicms` VARCHAR(255) NULL,
    `considera_ipi_baseicms` VARCHAR(255) NULL,
    `considera_outrasdespesas_baseicms` VARCHAR(255) NULL,
    `considera_seguro_baseicms` VARCHAR(255) NULL,
    `datahora_alteracao` DATETIME NULL,
    `datahora_cadastro` DATETIME NULL,
    `diferimento_aliquota` DOUBLE NULL,
    `geracreditoicms` VARCHAR(255) NULL,
    `geracreditopiscofins` VARCHAR(255) NULL,
    `id_cclasstrib` INT NULL,
    `movimentaestoque` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `onerosa` VARCHAR(255) NULL,
    `pode_excluiricmsbasecalcpiscofins` VARCHAR(255) NULL,
    `pode_excluiricmsdesonbasecalcpiscofins` VARCHAR(255) NULL,
    `tipomovimentacao` VARCHAR(255) NULL,
    `tipooperacao` VARCHAR(255) NULL,
    `usa_cclasstriboperacao` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `talbevex` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `id_contabancaria` INT NULL,
    `nome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `talrania` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `obs` LONGTEXT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `transferencia` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `data_horacancel` DATETIME NULL,
    `documento` VARCHAR(255) NULL,
    `id_cliente` INT NULL,
    `id_empresa` INT NULL,
    `id_empresadestino` INT NULL,
    `id_fornecedor` INT NULL,
    `id_localestoque` INT NULL,
    `id_sytebex` INT NULL,
    `id_usuario` INT NULL,
    `id_usuariocancel` INT NULL,
    `nfe` VARCHAR(255) NULL,
    `obs` LONGTEXT NULL,
    `status` VARCHAR(255) NULL,
    `tipo_descricao` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `total_custo` DOUBLE NULL,
    `total_venda` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `transferenciadet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_produto` INT NULL,
    `id_transferencia` INT NULL,
    `id_unidade` INT NULL,
    `preco_custo` DOUBLE NULL,
    `preco_venda` DOUBLE NULL,
    `quantidade_embalagem` DOUBLE NULL,
    `quantidade_saida` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `total_custo` DOUBLE NULL,
    `total_venda` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `transferencialocaldet` (
    `id_produto` INT NULL,
    `id_unidade` INT NULL,
    `id_zalbenor` INT NULL,
    `preco_custo` DOUBLE NULL,
    `preco_venda` DOUBLE NULL,
    `quantidade_embalagem` DOUBLE NULL,
    `quantidade_transferida` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `total_custo` DOUBLE NULL,
    `total_venda` DOUBLE NULL
) ENGINE=InnoDB;

CREATE TABLE `transportadora` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `bairro` VARCHAR(255) NULL,
    `cep` VARCHAR(255) NULL,
    `cpf_cnpj` VARCHAR(255) NULL,
    `endereco` VARCHAR(255) NULL,
    `id_cidades` INT NULL,
    `id_estados` INT NULL,
    `ie` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `numero` VARCHAR(255) NULL,
    `obs` LONGTEXT NULL,
    `tipo` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `unidade` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `datahora_alteracao` DATETIME NULL,
    `descricao` VARCHAR(255) NULL,
    `fator_conversao` DOUBLE NULL,
    `nome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `usuario` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `celular` VARCHAR(255) NULL,
    `comissao` DOUBLE NULL,
    `cpf` VARCHAR(255) NULL,
    `ctps` VARCHAR(255) NULL,
    `data_admissao` DATE NULL,
    `data_afastamento` DATE NULL,
    `data_demissao` DATE NULL,
    `data_nascimento` DATE NULL,
    `datahora_alteracao` DATETIME NULL,
    `desconto_permitido` DOUBLE NULL,
    `desconto_permitidocr` DOUBLE NULL,
    `endereco` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `id_funcao` INT NULL,
    `login` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `obs` LONGTEXT NULL,
    `permissoes` LONGTEXT NULL,
    `pode_brilalia_rota` VARCHAR(255) NULL,
    `pode_brilalia` VARCHAR(255) NULL,
    `pode_fp` VARCHAR(255) NULL,
    `rg` VARCHAR(255) NULL,
    `salario` DOUBLE NULL,
    `senha_fp` VARCHAR(255) NULL,
    `senha` VARCHAR(255) NULL,
    `status` VARCHAR(255) NULL,
    `telefone` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `veiculo` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `nome` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `venda` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `coo` VARCHAR(255) NULL,
    `data_hora` DATETIME NULL,
    `datahora_cancelamento` DATETIME NULL,
    `emissor` VARCHAR(255) NULL,
    `id_balcao` INT NULL,
    `id_caixa` INT NULL,
    `id_cliente` INT NULL,
    `id_dorvoNex` INT NULL,
    `id_empresa` INT NULL,
    `id_gourmet` INT NULL,
    `id_operador` INT NULL,
    `id_os` INT NULL,
    `id_sytebex` INT NULL,
    `id_usuario` INT NULL,
    `id_usuariocancel` INT NULL,
    `nf` VARCHAR(255) NULL,
    `nfce` VARCHAR(255) NULL,
    `obs` LONGTEXT NULL,
    `status` VARCHAR(255) NULL,
    `sub_total` DOUBLE NULL,
    `total_cmv` DOUBLE NULL,
    `total_custo` DOUBLE NULL,
    `total` DOUBLE NULL,
    `valor_acrescimo` DOUBLE NULL,
    `valor_desconto` DOUBLE NULL,
    `valor_recadado` DOUBLE NULL,
    `valor_troco` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `vendacartao` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo_autorizacaotransacao` VARCHAR(255) NULL,
    `codigo_bandeira` VARCHAR(255) NULL,
    `codigo_operadora` VARCHAR(255) NULL,
    `codigo_transacao` VARCHAR(255) NULL,
    `data_transacao` DATE NULL,
    `documento_fiscal` VARCHAR(255) NULL,
    `gerenciador_padrao` VARCHAR(255) NULL,
    `hora_transacao` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `id_recebimento` INT NULL,
    `id_venda` INT NULL,
    `nome_bandeira` VARCHAR(255) NULL,
    `nome_bandeiraadm` VARCHAR(255) NULL,
    `nome_operadora` VARCHAR(255) NULL,
    `nome_produto` VARCHAR(255) NULL,
    `nsu` VARCHAR(255) NULL,
    `qtde_parcela` VARCHAR(255) NULL,
    `tipo_parcelamento` VARCHAR(255) NULL,
    `valor` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `vendadet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `acre_forma` VARCHAR(255) NULL,
    `acrescimo` DOUBLE NULL,
    `desc_forma` VARCHAR(255) NULL,
    `desconto` DOUBLE NULL,
    `id_localestoque` INT NULL,
    `id_lote` INT NULL,
    `id_produto` INT NULL,
    `id_usuario` INT NULL,
    `id_venda` INT NULL,
    `item` VARCHAR(255) NULL,
    `preco_custo` DOUBLE NULL,
    `preco` DOUBLE NULL,
    `quantidade_devolvida` DOUBLE NULL,
    `quantidade_embalagem` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `status` VARCHAR(255) NULL,
    `sub_total` DOUBLE NULL,
    `tipo_preco` VARCHAR(255) NULL,
    `total` DOUBLE NULL,
    `valor_acrescimo` DOUBLE NULL,
    `valor_desconto` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `voucher` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `nome` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `valor` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `voucherdet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `codigo` VARCHAR(255) NULL,
    `data_hora` DATETIME NULL,
    `dv` VARCHAR(255) NULL,
    `id_venda` INT NULL,
    `id_voucher` INT NULL,
    `status` VARCHAR(255) NULL,
    `valor` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `zalbenor` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `data_hora` DATETIME NULL,
    `data_horacancel` DATETIME NULL,
    `documento` VARCHAR(255) NULL,
    `id_empresa` INT NULL,
    `id_localestoque` INT NULL,
    `id_localestoquedestino` INT NULL,
    `id_sytebex` INT NULL,
    `id_usuario` INT NULL,
    `id_usuariocancel` INT NULL,
    `obs` LONGTEXT NULL,
    `status` VARCHAR(255) NULL,
    `tipo_descricao` VARCHAR(255) NULL,
    `tipo` VARCHAR(255) NULL,
    `total_custo` DOUBLE NULL,
    `total_venda` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `zalbenordet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `id_produto` INT NULL,
    `id_unidade` INT NULL,
    `id_zalbenor` INT NULL,
    `preco_custo` DOUBLE NULL,
    `preco_venda` DOUBLE NULL,
    `quantidade_embalagem` DOUBLE NULL,
    `quantidade_transferida` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `total_custo` DOUBLE NULL,
    `total_venda` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `zaltanoprodutoenviado` (
    `id` INT NOT NULL AUTO_INCREMENT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `zaltanoprodutopendente` (
    `id` INT NOT NULL AUTO_INCREMENT,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `zennelor` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `ativo` VARCHAR(255) NULL,
    `codigo` VARCHAR(255) NULL,
    `nome` VARCHAR(255) NULL,
    `referencia` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

CREATE TABLE `zennelordet` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `acresc_forma` VARCHAR(255) NULL,
    `acresc_valor` DOUBLE NULL,
    `acresc` DOUBLE NULL,
    `desco_forma` VARCHAR(255) NULL,
    `desco_valor` DOUBLE NULL,
    `desco` DOUBLE NULL,
    `id_produto` INT NULL,
    `id_zennelor` INT NULL,
    `preco_venda` DOUBLE NULL,
    `quantidade` DOUBLE NULL,
    `status` VARCHAR(255) NULL,
    `subtotal` DOUBLE NULL,
    `total` DOUBLE NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB;

-- Reference rows the program cannot run without (facts): states and cities (IBGE codes), Brazil,
-- ICMS CST/CSOSN codes, common CFOPs, units, the payment kinds the code names by id, a first
-- company, stock location and cash register, its config row and a first user.
INSERT INTO `estados` (`id`,`iduf`,`uf`,`nome`) VALUES
(1,'11','RO','Rondônia'),
(2,'12','AC','Acre'),
(3,'13','AM','Amazonas'),
(4,'14','RR','Roraima'),
(5,'15','PA','Pará'),
(6,'16','AP','Amapá'),
(7,'17','TO','Tocantins'),
(8,'21','MA','Maranhão'),
(9,'22','PI','Piauí'),
(10,'23','CE','Ceará'),
(11,'24','RN','Rio Grande do Norte'),
(12,'25','PB','Paraíba'),
(13,'26','PE','Pernambuco'),
(14,'27','AL','Alagoas'),
(15,'28','SE','Sergipe'),
(16,'29','BA','Bahia'),
(17,'31','MG','Minas Gerais'),
(18,'32','ES','Espírito Santo'),
(19,'33','RJ','Rio de Janeiro'),
(20,'35','SP','São Paulo'),
(21,'41','PR','Paraná'),
(22,'42','SC','Santa Catarina'),
(23,'43','RS','Rio Grande do Sul'),
(24,'50','MS','Mato Grosso do Sul'),
(25,'51','MT','Mato Grosso'),
(26,'52','GO','Goiás'),
(27,'53','DF','Distrito Federal');
INSERT INTO `cidades` (`id`,`iduf`,`codigocidade`,`nome`) VALUES
(1,'11','1100205','Porto Velho'),
(2,'12','1200401','Rio Branco'),
(3,'13','1302603','Manaus'),
(4,'14','1400100','Boa Vista'),
(5,'15','1501402','Belém'),
(6,'16','1600303','Macapá'),
(7,'17','1721000','Palmas'),
(8,'21','2111300','São Luís'),
(9,'22','2211001','Teresina'),
(10,'23','2304400','Fortaleza'),
(11,'24','2408102','Natal'),
(12,'25','2507507','João Pessoa'),
(13,'26','2611606','Recife'),
(14,'27','2704302','Maceió'),
(15,'28','2800308','Aracaju'),
(16,'29','2927408','Salvador'),
(17,'31','3106200','Belo Horizonte'),
(18,'32','3205309','Vitória'),
(19,'33','3304557','Rio de Janeiro'),
(20,'35','3550308','São Paulo'),
(21,'41','4106902','Curitiba'),
(22,'42','4205407','Florianópolis'),
(23,'43','4314902','Porto Alegre'),
(24,'50','5002704','Campo Grande'),
(25,'51','5103403','Cuiabá'),
(26,'52','5208707','Goiânia'),
(27,'53','5300108','Brasília'),
(28,'35','3509502','Campinas'),
(29,'35','3518800','Guarulhos'),
(30,'35','3548500','Santos'),
(31,'35','3543402','Ribeirão Preto'),
(32,'31','3170206','Uberlândia'),
(33,'41','4113700','Londrina'),
(34,'42','4209102','Joinville'),
(35,'33','3303302','Niterói');
INSERT INTO `pais` (`id`,`codigo`,`nome`) VALUES (1,'1058','BRASIL');
INSERT INTO `cst` (`id`,`codigotributario`,`descricao`,`codigofiscal`,`icms`,`ativo`,`tabela`,`pode_nfe`,`pode_cte`) VALUES
(1,'00','Tributada integralmente','',0,'1','A','SIM','SIM'),
(2,'10','Tributada e com cobrança do ICMS por substituição tributária','',0,'1','A','SIM','SIM'),
(3,'20','Com redução de base de cálculo','',0,'1','A','SIM','SIM'),
(4,'30','Isenta ou não tributada e com cobrança do ICMS por substituição tributária','',0,'1','A','SIM','SIM'),
(5,'40','Isenta','',0,'1','A','SIM','SIM'),
(6,'41','Não tributada','',0,'1','A','SIM','SIM'),
(7,'50','Suspensão','',0,'1','A','SIM','SIM'),
(8,'51','Diferimento','',0,'1','A','SIM','SIM'),
(9,'60','ICMS cobrado anteriormente por substituição tributária','',0,'1','A','SIM','SIM'),
(10,'70','Com redução de base de cálculo e cobrança do ICMS por substituição tributária','',0,'1','A','SIM','SIM'),
(11,'90','Outras','',0,'1','A','SIM','SIM'),
(12,'101','Tributada pelo Simples Nacional com permissão de crédito','',0,'1','B','SIM','NAO'),
(13,'102','Tributada pelo Simples Nacional sem permissão de crédito','',0,'1','B','SIM','NAO'),
(14,'103','Isenção do ICMS no Simples Nacional para faixa de receita bruta','',0,'1','B','SIM','NAO'),
(15,'201','Tributada pelo Simples Nacional com permissão de crédito e com cobrança do ICMS por substituição tributária','',0,'1','B','SIM','NAO'),
(16,'202','Tributada pelo Simples Nacional sem permissão de crédito e com cobrança do ICMS por substituição tributária','',0,'1','B','SIM','NAO'),
(17,'203','Isenção do ICMS no Simples Nacional para faixa de receita bruta e com cobrança do ICMS por substituição tributária','',0,'1','B','SIM','NAO'),
(18,'300','Imune','',0,'1','B','SIM','NAO'),
(19,'400','Não tributada pelo Simples Nacional','',0,'1','B','SIM','NAO'),
(20,'500','ICMS cobrado anteriormente por substituição tributária (substituído) ou por antecipação','',0,'1','B','SIM','NAO'),
(21,'900','Outros','',0,'1','B','SIM','NAO');
INSERT INTO `cfop` (`id`,`codigocfop`,`descricao`,`aplicacao`,`ativo`) VALUES
(1,'1102','Compra para comercialização','','1'),
(2,'1152','Transferência para comercialização','','1'),
(3,'1202','Devolução de venda de mercadoria adquirida ou recebida de terceiros','','1'),
(4,'1403','Compra para comercialização em operação com mercadoria sujeita ao regime de substituição tributária','','1'),
(5,'1411','Devolução de venda de mercadoria adquirida ou recebida de terceiros em operação com mercadoria sujeita ao regime de substituição tributária','','1'),
(6,'1556','Compra de material para uso ou consumo','','1'),
(7,'1910','Entrada de bonificação, doação ou brinde','','1'),
(8,'1949','Outra entrada de mercadoria ou prestação de serviço não especificada','','1'),
(9,'2102','Compra para comercialização','','1'),
(10,'2202','Devolução de venda de mercadoria adquirida ou recebida de terceiros','','1'),
(11,'2403','Compra para comercialização em operação com mercadoria sujeita ao regime de substituição tributária','','1'),
(12,'5101','Venda de produção do estabelecimento','','1'),
(13,'5102','Venda de mercadoria adquirida ou recebida de terceiros','','1'),
(14,'5152','Transferência de mercadoria adquirida ou recebida de terceiros','','1'),
(15,'5202','Devolução de compra para comercialização','','1'),
(16,'5403','Venda de mercadoria adquirida ou recebida de terceiros em operação com mercadoria sujeita ao regime de substituição tributária, na condição de contribuinte substituto','','1'),
(17,'5405','Venda de mercadoria adquirida ou recebida de terceiros em operação com mercadoria sujeita ao regime de substituição tributária, na condição de contribuinte substituído','','1'),
(18,'5411','Devolução de compra para comercialização em operação com mercadoria sujeita ao regime de substituição tributária','','1'),
(19,'5910','Remessa em bonificação, doação ou brinde','','1'),
(20,'5929','Lançamento efetuado em decorrência de emissão de documento fiscal relativo a operação ou prestação também registrada em equipamento Emissor de Cupom Fiscal - ECF','','1'),
(21,'5949','Outra saída de mercadoria ou prestação de serviço não especificado','','1'),
(22,'6102','Venda de mercadoria adquirida ou recebida de terceiros','','1'),
(23,'6108','Venda de mercadoria adquirida ou recebida de terceiros, destinada a não contribuinte','','1'),
(24,'6202','Devolução de compra para comercialização','','1'),
(25,'6404','Venda de mercadoria sujeita ao regime de substituição tributária, cujo imposto já tenha sido retido anteriormente','','1'),
(26,'6949','Outra saída de mercadoria ou prestação de serviço não especificado','','1');
INSERT INTO `unidade` (`id`,`nome`,`descricao`,`fator_conversao`,`ativo`) VALUES
(1,'UNIDADE','UN',1,'1'),
(2,'QUILOGRAMA','KG',1,'1'),
(3,'CAIXA','CX',1,'1'),
(4,'PEÇA','PC',1,'1'),
(5,'PACOTE','PCT',1,'1'),
(6,'LITRO','LT',1,'1'),
(7,'METRO','MT',1,'1'),
(8,'DÚZIA','DZ',1,'1'),
(9,'FARDO','FD',1,'1'),
(10,'GRAMA','G',1,'1');
INSERT INTO `empresa` (`id`,`ativo`,`bairro`,`cep`,`cnae_secundario`,`cnae`,`cnpj`,`codigo_revenda`,`crt`,`email`,`endereco`,`fantasia`,`id_cidades`,`id_estados`,`id_lansalix`,`id_localestoquevenda`,`ie`,`im`,`juros_diario`,`logo`,`multa`,`numero`,`pode_rtc`,`razao_social`,`regime_tributario`,`telefone`,`tipo_empresa`) VALUES
(1,'1','CENTRO','01001-000','','','11.222.333/0001-81','','1','','RUA TESTE','EMPRESA TESTE',20,20,0,1,'ISENTO','',0,X'89504E470D0A1A0A0000000D4948445200000001000000010802000000907753DE0000000C49444154789C63F8FFFF3F0005FE02FE0DEF46B80000000049454E44AE426082',0,'1','N','EMPRESA TESTE LTDA','SIMPLES NACIONAL','','');
INSERT INTO `localestoque` (`id`,`ativo`,`id_empresa`,`nome`) VALUES
(1,'1',1,'LOJA');
INSERT INTO `categoria` (`id`,`ativo`,`comissao`,`nome`,`pode_gourmet`) VALUES
(1,'1',0,'GERAL','NAO');
INSERT INTO `caixa` (`id`,`ativo`,`nome`) VALUES
(1,'1','CAIXA 01');
INSERT INTO `pagamento` (`id`,`ativo`,`cartao_cnpjoperadora`,`cartao_codbandeira`,`cartao_codoperadora`,`cartao_tband`,`cartao_tpintegra`,`comissao_percentual`,`dalterel_carteiradigital`,`dalterel_psp`,`dias`,`id_talbevex`,`ind_pag`,`lcpix_psp`,`mensagem_cupom`,`mppoint_pagamentometodoid`,`n_maxparcela`,`nome`,`pode_caixa`,`pode_finalizarviaintegracao`,`pode_nsu`,`pode_pagtit`,`pode_parcelar`,`pode_rectit`,`pode_rpt`,`pode_tef`,`pode_vercredito`,`quasavan_bandeira`,`quasavan_tipo`,`retencao`,`tipo_fpag`) VALUES
(1,'1','','','','','',0,'','','00',0,'0','','','','0X','DINHEIRO','S','N','N','S','N','S','T','NAO','N','','',0,'01');
INSERT INTO `pagamento` (`id`,`ativo`,`cartao_cnpjoperadora`,`cartao_codbandeira`,`cartao_codoperadora`,`cartao_tband`,`cartao_tpintegra`,`comissao_percentual`,`dalterel_carteiradigital`,`dalterel_psp`,`dias`,`id_talbevex`,`ind_pag`,`lcpix_psp`,`mensagem_cupom`,`mppoint_pagamentometodoid`,`n_maxparcela`,`nome`,`pode_caixa`,`pode_finalizarviaintegracao`,`pode_nsu`,`pode_pagtit`,`pode_parcelar`,`pode_rectit`,`pode_rpt`,`pode_tef`,`pode_vercredito`,`quasavan_bandeira`,`quasavan_tipo`,`retencao`,`tipo_fpag`) VALUES
(2,'1','','','','','',0,'','','00',0,'0','','','','0X','CARTÃO DE CRÉDITO','S','N','N','N','N','N','T','S','N','','',0,'03');
INSERT INTO `pagamento` (`id`,`ativo`,`cartao_cnpjoperadora`,`cartao_codbandeira`,`cartao_codoperadora`,`cartao_tband`,`cartao_tpintegra`,`comissao_percentual`,`dalterel_carteiradigital`,`dalterel_psp`,`dias`,`id_talbevex`,`ind_pag`,`lcpix_psp`,`mensagem_cupom`,`mppoint_pagamentometodoid`,`n_maxparcela`,`nome`,`pode_caixa`,`pode_finalizarviaintegracao`,`pode_nsu`,`pode_pagtit`,`pode_parcelar`,`pode_rectit`,`pode_rpt`,`pode_tef`,`pode_vercredito`,`quasavan_bandeira`,`quasavan_tipo`,`retencao`,`tipo_fpag`) VALUES
(3,'1','','','','','',0,'','','00',0,'0','','','','0X','CARTÃO DE DÉBITO','S','N','N','N','N','N','T','S','N','','',0,'04');
INSERT INTO `pagamento` (`id`,`ativo`,`cartao_cnpjoperadora`,`cartao_codbandeira`,`cartao_codoperadora`,`cartao_tband`,`cartao_tpintegra`,`comissao_percentual`,`dalterel_carteiradigital`,`dalterel_psp`,`dias`,`id_talbevex`,`ind_pag`,`lcpix_psp`,`mensagem_cupom`,`mppoint_pagamentometodoid`,`n_maxparcela`,`nome`,`pode_caixa`,`pode_finalizarviaintegracao`,`pode_nsu`,`pode_pagtit`,`pode_parcelar`,`pode_rectit`,`pode_rpt`,`pode_tef`,`pode_vercredito`,`quasavan_bandeira`,`quasavan_tipo`,`retencao`,`tipo_fpag`) VALUES
(4,'1','','','','','',0,'','','00',0,'0','','','','0X','CARTA DE CRÉDITO','S','N','N','N','N','N','R','NAO','N','','',0,'05');
INSERT INTO `pagamento` (`id`,`ativo`,`cartao_cnpjoperadora`,`cartao_codbandeira`,`cartao_codoperadora`,`cartao_tband`,`cartao_tpintegra`,`comissao_percentual`,`dalterel_carteiradigital`,`dalterel_psp`,`dias`,`id_talbevex`,`ind_pag`,`lcpix_psp`,`mensagem_cupom`,`mppoint_pagamentometodoid`,`n_maxparcela`,`nome`,`pode_caixa`,`pode_finalizarviaintegracao`,`pode_nsu`,`pode_pagtit`,`pode_parcelar`,`pode_rectit`,`pode_rpt`,`pode_tef`,`pode_vercredito`,`quasavan_bandeira`,`quasavan_tipo`,`retencao`,`tipo_fpag`) VALUES
(5,'1','','','','','',0,'','','00',0,'0','','','','0X','PIX','S','N','N','N','N','N','T','NAO','N','','',0,'17');
INSERT INTO `pagamento` (`id`,`ativo`,`cartao_cnpjoperadora`,`cartao_codbandeira`,`cartao_codoperadora`,`cartao_tband`,`cartao_tpintegra`,`comissao_percentual`,`dalterel_carteiradigital`,`dalterel_psp`,`dias`,`id_talbevex`,`ind_pag`,`lcpix_psp`,`mensagem_cupom`,`mppoint_pagamentometodoid`,`n_maxparcela`,`nome`,`pode_caixa`,`pode_finalizarviaintegracao`,`pode_nsu`,`pode_pagtit`,`pode_parcelar`,`pode_rectit`,`pode_rpt`,`pode_tef`,`pode_vercredito`,`quasavan_bandeira`,`quasavan_tipo`,`retencao`,`tipo_fpag`) VALUES
(46,'1','','','','','',0,'','','00',0,'0','','','','0X','DUPLICATA','S','N','N','S','N','N','P','NAO','N','','',0,'15');
INSERT INTO `pagamento` (`id`,`ativo`,`cartao_cnpjoperadora`,`cartao_codbandeira`,`cartao_codoperadora`,`cartao_tband`,`cartao_tpintegra`,`comissao_percentual`,`dalterel_carteiradigital`,`dalterel_psp`,`dias`,`id_talbevex`,`ind_pag`,`lcpix_psp`,`mensagem_cupom`,`mppoint_pagamentometodoid`,`n_maxparcela`,`nome`,`pode_caixa`,`pode_finalizarviaintegracao`,`pode_nsu`,`pode_pagtit`,`pode_parcelar`,`pode_rectit`,`pode_rpt`,`pode_tef`,`pode_vercredito`,`quasavan_bandeira`,`quasavan_tipo`,`retencao`,`tipo_fpag`) VALUES
(47,'0','','','','','',0,'','','00',0,'0','','','','0X','SEM PAGAMENTO','S','N','N','N','N','N','T','NAO','N','','',0,'90');
INSERT INTO `pagamento` (`id`,`ativo`,`cartao_cnpjoperadora`,`cartao_codbandeira`,`cartao_codoperadora`,`cartao_tband`,`cartao_tpintegra`,`comissao_percentual`,`dalterel_carteiradigital`,`dalterel_psp`,`dias`,`id_talbevex`,`ind_pag`,`lcpix_psp`,`mensagem_cupom`,`mppoint_pagamentometodoid`,`n_maxparcela`,`nome`,`pode_caixa`,`pode_finalizarviaintegracao`,`pode_nsu`,`pode_pagtit`,`pode_parcelar`,`pode_rectit`,`pode_rpt`,`pode_tef`,`pode_vercredito`,`quasavan_bandeira`,`quasavan_tipo`,`retencao`,`tipo_fpag`) VALUES
(50,'1','','','','','',0,'','','00',0,'0','','','','0X','FIDELIDADE','S','N','N','N','N','N','R','NAO','N','','',0,'19');
INSERT INTO `config` (`id`,`access_key`,`ambiente`,`aparencia_tipo`,`balanca_modo_leitura`,`balanca_n_digitos_codigo`,`balcao_comp_imprimir_fabricante`,`balcao_comp_imprimir_produto_localizacao`,`balcao_comp_imprimir_produto_referencia`,`balcao_comp_nome_titulo`,`balcao_comp_obs`,`balcao_comp_orcamento_numero_vias`,`balcao_comp_perguntar_antes_imprimir`,`balcao_comp_remove_cabecalho`,`balcao_controle_sexta_bolsa`,`balcao_dias_validade_atendimento`,`balcao_modo_validar_estoque`,`balcao_pode_agrupar_itens`,`balcao_pode_arredondamento`,`balcao_pode_desconto_final`,`balcao_tipo_solicitar_vendedor`,`cadastros_cliente_duplicado_cnpj`,`cadastros_cliente_duplicado_cpf`,`cadastros_cliente_obrigatorio_cpf`,`cadastros_cliente_repositorio_foto`,`cadastros_produto_duplicado_nome`,`estoque_entrada_conferencia_cega`,`estoque_foto_local_produto`,`estoque_nome_tab_preco1`,`estoque_nome_tab_preco2`,`estoque_nome_tab_preco3`,`estoque_nome_tab_preco4`,`estoque_precificacao_tipo`,`estoque_vender_sem_estoque`,`fidelidade_ativo`,`fidelidade_modo`,`fidelidade_percentual`,`financeiro_id_pc_compras`,`financeiro_id_pc_juros`,`financeiro_id_pc_multa`,`financeiro_id_pc_transferencias`,`financeiro_id_pc_vendas`,`fiscal_nfe_danfe_imprimir_produto_referencia`,`gourmet_couvert`,`gourmet_gorjeta`,`id_empresa`,`internet_email_login`,`internet_email_senha`,`internet_email_smtp_autenticacao`,`internet_email_smtp_porta`,`internet_email_smtp`,`internet_host`,`internet_modo`,`internet_tenativas_nfce`,`internet_tenativas_padrao`,`internet_timeout_ip_padrao`,`internet_timeout_ip`,`os_comp_obs`,`os_dias_validade_atendimento`,`os_objeto_nome10`,`os_objeto_nome1`,`os_objeto_nome2`,`os_objeto_nome3`,`os_objeto_nome4`,`os_objeto_nome5`,`os_objeto_nome6`,`os_objeto_nome7`,`os_objeto_nome8`,`os_objeto_nome9`,`os_tipo_solicitar_vendedor`,`pc`,`pdv_abrir_tela_inicializacao`,`pdv_comp_cupom_fiscal_aprazo_numero_vias`,`pdv_comp_imprimir_apresentacao_atacado`,`pdv_comp_imprimir_fabricante`,`pdv_comp_imprimir_localizacao`,`pdv_comp_imprimir_lote_vencimento`,`pdv_comp_imprimir_referencia`,`pdv_comp_nome_titulo`,`pdv_comp_nota_promissoria_numero_vias`,`pdv_comp_nota_promissoria_saldo_devedor`,`pdv_comp_perguntar_antes_imprimir`,`pdv_comp_rec_titulo_numero_vias`,`pdv_comp_remove_cabecalho`,`pdv_comp_venda_numero_vias`,`pdv_comp_venda_obs`,`pdv_cotrole_entrega_modo`,`pdv_devolucao_prazo_dias`,`pdv_digitos_preco_venda_balcao`,`pdv_gourmet_tipo_senha_painel`,`pdv_pode_arredondamento`,`pdv_pode_desconto_final`,`pdv_tipo_solicitar_vendedor`,`secret_key`,`token_codigo`) VALUES
(1,'','','','',0,'','','','','',1,'','','','','','','','','','','','','','','','','','','','','','','','',0,0,0,0,0,0,'',0,0,1,'','','','','','','',0,0,0,0,'','','','','','','','','','','','','','','',1,'','','','','','',1,'','',1,'',1,'','',0,'','','','','','','');
INSERT INTO `cliente` (`id`,`nome`,`tipo`,`ativo`,`id_empresa`,`id_estado`,`id_cidade`,`pode_aprazo`) VALUES (1,'CONSUMIDOR FINAL','F','1',1,20,20,'N');
INSERT INTO `usuario` (`id`,`celular`,`comissao`,`cpf`,`ctps`,`desconto_permitido`,`desconto_permitidocr`,`endereco`,`id_empresa`,`id_funcao`,`login`,`nome`,`obs`,`permissoes`,`pode_brilalia_rota`,`pode_brilalia`,`pode_fp`,`rg`,`salario`,`senha_fp`,`senha`,`status`,`telefone`) VALUES
(1,'',0,'','',0,0,'',1,0,'ADMIN','ADMINISTRADOR','','LIBERAR_SISTEMA,PDV_TELA,PDV_ABERTURA_CAIXA,PDV_ABRIR_GAVETA,PDV_ALTERAR_PRECO,PDV_ALTERAR_TABELA_PRECO,PDV_ALTERAR_QUANTIDADE,PDV_BALANCA_CHECKOUT_CAPTURAR_PESO_DIGITADO,PDV_BALCAO_SALVAR,PDV_CANCELAR_CUPOM_FINALIZADO,PDV_CANCELAR_CUPOM_TELA,PDV_CANCELAR_ITEM,PDV_CLIENTE_LIMITE_EXCEDIDO,PDV_CLIENTE_TITULOS_ABERTO,PDV_CONSULTAR_PRECO_PRODUTO,PDV_DESCONTO_ITEM,PDV_FECHAMENTO_DE_CAIXA_IMPRESSAO,PDV_FECHAMENTO_DE_CAIXA_IMPRIMIR,PDV_FECHAMENTO_DE_CAIXA_MONITOR,PDV_FECHAMENTO_DE_CAIXA_TELA,PDV_PESQUISAR_PARA_ATENDIMENTO,PDV_PESQUISAR_PRODUTO_TELA,PDV_RECEBIMENTO_DE_TITULOS,PDV_REIMPRESSAO_CUPOM,PDV_SANGRIA,PDV_SUPRIMENTO,PDV_TEF_ADM,OS_TELA,OS_ALTERAR_PRECO_PRODUTO,OS_ALTERAR_PRECO_SERVICO,OS_EXCLUIR,OS_PESQUISAR_ATENDIMENTOS_TODOS_USUARIOS,GOURMET_TELA,GOURMET_PEDIDO,GOURMET_PARA_CAIXA,GOURMET_PRE_CONTA,GOURMET_TRANSFERIR,GOURMET_TRANSFERIR_ITEM,GOURMET_CANCELAR_ITEM,GOURMET_PARA_ATENDIMENTO,GOURMET_EXCLUIR,GOURMET_COMANDA_MESA_EXCLUSIVO,BALCAO_TELA,BALCAO_SALVAR_ATENDIMENTO,BALCAO_SALVAR_IMPRIMIR,BALCAO_PV_CAIXA,BALCAO_CONSULTAR_TITULOS,BALCAO_ALTERAR_PRECO,BALCAO_EXCLUIR,BALCAO_PESQUISAR_ATENDIMENTOS_BALCAO,BALCAO_PESQUISAR_ATENDIMENTOS_TODOS_USUARIOS,BALCAO_PRAZO_VALIDADE_EXPIRADO,BALCAO_CANCELAR_ITEM,BALCAO_INFORMACOES_ITEM,BALCAO_MENU_HITORICO_COMPRAS_CLIENTE,PEDIDO_VENDA_TELA,PEDIDO_VENDA_EXCLUIR,PEDIDO_VENDA_ACRESCIMO_DESCONTO,PEDIDO_VENDA_ALTERAR_PRECO,FORCA_VENDAS_TELA,FORCA_VENDAS_CONFIGURACAO,FORCA_VENDAS_ALTERAR_PRECO_APP,FATURAMENTO_TELA,DEVOLUCAO_TELA,GARLELOR_TELA,GARLELOR_IMPRESSAO,GARLELOR_CANCELAR,CONFERENCIA_ESTOQUE,CONTROLE_ENTREGA_EXPEDICAO,CONTROLE_ENTREGA_RETIRA,CONTROLE_ENTREGA_BRIVOTRO,ESTOQUE_AJUSTE_CONTAGEM_DE_ESTOQUE,ESTOQUE_AJUSTE_TELA,ESTOQUE_ATUALIZACAO_DE_PRECO,ESTOQUE_BALANCAS,ESTOQUE_CADASTRO_DE_IMPOSTOS,ESTOQUE_CATEGORIA_SUBCATEGORIA,ESTOQUE_ENTRADA,ESTOQUE_ENTRADA_CANCELAR,ESTOQUE_ENTRADA_CONCLUIR,ESTOQUE_ENTRADA_CONFERENCIA_CEGA_MOBILE,ESTOQUE_ENTRADA_CONFERENCIA_CONCLUIR_DIVERGENCIA,ESTOQUE_ENTRADA_DUPLICAR,ESTOQUE_ENTRADA_PRECIFICACAO,ESTOQUE_ENTRADA_SALVAR,ESTOQUE_ENTRADA_TRANSFERENCIA,ESTOQUE_ETIQUETAS,ESTOQUE_INVENTARIO_TELA,ESTOQUE_LOTE,ESTOQUE_PRODUTOS,ESTOQUE_SAIDA,ESTOQUE_SAIDA_CANCELAR,ESTOQUE_TERMINAL_CONSULTA,ESTOQUE_TRANSFERENCIA_EMPRESA_CANCELAR,ESTOQUE_TRANSFERENCIA_EMPRESA_TELA,ESTOQUE_TRANSFERENCIA_LOCAL_CANCELAR,ESTOQUE_TRANSFERENCIA_LOCAL_TELA,CADASTRO_CAIXA,CADASTRO_CEST,CADASTRO_CESTA_BOLSA,CADASTRO_CLIENTE,CADASTRO_CLIENTE_LIMITE_CREDITO,CADASTRO_COMANDA_MESA,CADASTRO_CONTA_BANCARIA,CADASTRO_CONTA_MOVIMENTO,CADASTRO_EVMEREL,CADASTRO_CONVENIO,CADASTRO_EMPRESA,CADASTRO_FABRICANTE,CADASTRO_FORNECEDOR,CADASTRO_FORMA_PAGAMENTO,CADASTRO_GRUPO_IMPRESSAO,CADASTRO_INTEGRADOR,CADASTRO_GRUPO_TRIBUTACAO,CADASTRO_GRUPO_TRIBUTACAO_ENTRADA,CADASTRO_AJUSTE_TRIBUTACAO,CADASTRO_KIT_DE_PRODUTOS,CADASTRO_LOCAL_ESTOQUE,CADASTRO_PLANO_DE_CONTAS,CADASTRO_PLANO_PAGAMENTO,CADASTRO_ROTAS,CADASTRO_SERVICO,CADASTRO_TRANSPORTADORA,CADASTRO_UF,CADASTRO_UNIDADE,CADASTRO_USUARIO,CADASTRO_VEICULO,CADASTRO_VOUCHER,CONFIGURACAO_PARAMENTROS,CONFIGURACAO_PDV,CONFIGURACAO_ATULIZA_PRECO_FARMACIAS,CONFIGURACAO_ATULIZA_PRECO_NORMAL,CONFIGURACAO_IMPORTAR_IPBT,CONFIGURACAO_IMPORTAR_EXPORTAR_TABELAS,ALLERIO_GERENCIADOR,ALLERIO_CONFIGURACAO,SMART_TEF_GERENCIADOR,SMART_TEF_CONFIGURACAO,DALTEREL_GERENCIADOR,DALTEREL_CONFIGURACAO,ZALTANO_GERENCIADOR,ZALTANO_CONFIGURACAO,MERCADO_PAGO_POINT_GERENCIADOR,MERCADO_PAGO_POINT_CONFIGURACAO,FINACEIRO_CONTROLE_CAIXA_TELA,FINACEIRO_CONTROLE_CAIXA_EDITAR,FINACEIRO_CONTROLE_CAIXA_EXCLUIR,FINACEIRO_CONTROLE_CARTA_CREDITO,FINACEIRO_CONTROLE_CARTA_CREDITO_CANCELAR,FINACEIRO_CONTROLE_CARTA_CREDITO_SEGUNDA_VIA,FINACEIRO_CONTROLE_FIDELIDADE,FINACEIRO_CONTROLE_CARTOES,FINACEIRO_REMESSA_BANCARIA,RECEBER_RECEBIDAS_TELA,RECEBER_RECEBIDAS_NOVO,RECEBER_RECEBIDAS_BAIXAR,RECEBER_RECEBIDAS_ALTERAR,RECEBER_RECEBIDAS_EXCLUIR,RECEBER_RECEBIDAS_IMPRIMIR,RECEBER_RECEBIDAS_RECIBO,RECEBER_RECEBIDAS_PESQUISAR,RECEBER_RECEBIDAS_EXTORNAR,RECEBER_RECEBIDAS_DUPLICAR,RECEBER_RECEBIDAS_VISUALIZAR,PAGAR_PAGAS_TELA,PAGAR_PAGAS_NOVO,PAGAR_PAGAS_PAGAR,PAGAR_PAGAS_ALTERAR,PAGAR_PAGAS_EXCLUIR,PAGAR_PAGAS_IMPRIMIR,PAGAR_PAGAS_RECIBO,PAGAR_PAGAS_PESQUISAR,PAGAR_PAGAS_EXTORNAR,PAGAR_PAGAS_DUPLICAR,PAGAR_PAGAS_VISUALIZAR,FISCAL_NFE_TELA,FISCAL_NFE_CONFIGURACAO,FISCAL_NFE_EXCLUIR,FISCAL_NFE_CANCELAR,FISCAL_NFCE_TELA,FISCAL_NFCE_TELA_TRANSMITIR_TODOS,FISCAL_NFCE_CONFIGURACAO,FISCAL_MDE_TELA,FISCAL_MDE_CONFIGURACAO,FISCAL_MDFE_TELA,FISCAL_MDFE_CONFIGURACAO,FISCAL_CTE_TELA,FISCAL_CTE_CONFIGURACAO,FISCAL_SELLAVO_TELA,FISCAL_SPED_TELA,FARMA_LORLANEX_TELA,FARMA_LORLANEX_RELATORIOS,FARMA_LORLANEX_CONFIGURACAO,FARMA_F_POP_AUTORIZADOR,FARMA_F_POP_GERENCIADOR,FARMA_F_POP_CONFIGURACAO,FARMA_F_POP_PRECO_LIVRE,FARMA_PBM_GERENCIADOR,FARMA_PBM_CONFIGURACAO,FARMA_PELDELIN_ATUALIZACAO_PRECO,FARMA_PELDELIN_CONFIGURACAO,FARMA_CALRETIX_ATUALIZACAO_PRECO,FARMA_CALRETIX_CONFIGURACAO,FARMA_ATUALIZACAO_DE_PRECO_LC,RELATORIOS_ESTOQUE,RELATORIOS_VENDA,RELATORIOS_CAIXA,RELATORIOS_FINANCEIRO,RELATORIOS_OS,RELATORIOS_GOURMET,RELATORIOS_CADASTROS,RELATORIOS_FISCAL,DASHBOARD_TELA,MULTIEMPRESA_TELA','N','N','N','',0,'','ADMIN','ADMITIDO','');
